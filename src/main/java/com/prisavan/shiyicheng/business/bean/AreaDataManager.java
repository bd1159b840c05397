/*
 * Process-wide holder for three levels of address options, stored as AddressBean lists nested one,
 * two and three deep. It is created on the first getInstance call and starts empty.
 */
package com.prisavan.shiyicheng.business.bean;

import com.prisavan.shiyicheng.network.entity.AddressBean;

import java.util.ArrayList;
import java.util.List;

public class AreaDataManager {
    /**
     * Assigned by getInstance once, then the same object is returned.
     */
    public static AreaDataManager areaDataManager;

    public List<AddressBean> options1Items;
    public List<List<AddressBean>> options2Items;
    public List<List<List<AddressBean>>> options3Items;

    public AreaDataManager() {
        this.options1Items = new ArrayList<>();
        this.options2Items = new ArrayList<>();
        this.options3Items = new ArrayList<>();
    }

    public static AreaDataManager getInstance() {
        if (areaDataManager == null) {
            areaDataManager = new AreaDataManager();
        }
        return areaDataManager;
    }

}
