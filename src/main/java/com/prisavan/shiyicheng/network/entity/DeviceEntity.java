/*
 * A response that carries one cid string inside body.
 */
package com.prisavan.shiyicheng.network.entity;

public class DeviceEntity extends BaseEntity {

    public DeviceBean body;

    public static class DeviceBean {

        public String cid;

        public String getCid() {
            return cid;
        }
    }
}
