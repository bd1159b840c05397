/*
 * Models a user record response: body holds one UserBean with profile, address, account, status
 * and session fields. Each accessor reads or writes its field directly with no checks; String
 * fields start null and int fields start 0. The bean is only a holder, so whatever code fills it
 * decides which fields are present, and readers must allow for null in any String they use.
 */
package com.prisavan.shiyicheng.network.entity;

public class UserEntity extends BaseEntity {


    public UserBean body;

    /**
     * A static nested class, so it can be created without a UserEntity. Its fields are public, so
     * direct assignment and the setters change the same storage.
     */
    public static class UserBean {

        /**
         * The three address parts are separate Strings; nothing here joins them or checks them
         * against regiAddre or regiAddreInfo.
         */
        public String addReArea;
        public String addReCity;
        public String addReProvince;
        public String alipayAccount;
        public String avatar;
        /**
         * balance and withdrawalAmount are Strings held as given. Any arithmetic must parse them
         * first, and a null or non-numeric value fails at that step.
         */
        public String balance;
        public int id;
        /**
         * isApprove, isOldUser and openStatus are ints rather than booleans, and their accessors
         * keep the is prefix (getIsApprove). This class gives no meaning to particular values, and
         * 0 is also what an unset field reads.
         */
        public int isApprove;
        public int isOldUser;
        /**
         * Times are Strings kept as received, so they must be parsed before they are compared or
         * sorted.
         */
        public String lastLoginTime;
        public String myWebsite;
        public int openStatus;
        public String regiAddre;
        public String regiAddreInfo;
        public String registerTime;
        public String shopImg;
        public String shopTitle;
        public String telephone;
        public String tiktok;
        /**
         * Stored and returned unchanged, with no expiry or format check here.
         */
        public String token;
        public String userName;
        /**
         * versionStatus and versionStatusDesc are independent fields; nothing keeps the
         * description in step with the number.
         */
        public int versionStatus;
        public String versionStatusDesc;
        public String wechatCode;
        public String withdrawalAmount;

        public int getVersionStatus() {
            return versionStatus;
        }

        public void setVersionStatus(int versionStatus) {
            this.versionStatus = versionStatus;
        }

        public String getVersionStatusDesc() {
            return versionStatusDesc;
        }

        public void setVersionStatusDesc(String versionStatusDesc) {
            this.versionStatusDesc = versionStatusDesc;
        }

        public String getWithdrawalAmount() {
            return withdrawalAmount;
        }

        public void setWithdrawalAmount(String withdrawalAmount) {
            this.withdrawalAmount = withdrawalAmount;
        }

        public String getAddReArea() {
            return addReArea;
        }

        public void setAddReArea(String addReArea) {
            this.addReArea = addReArea;
        }

        public String getAddReCity() {
            return addReCity;
        }

        public void setAddReCity(String addReCity) {
            this.addReCity = addReCity;
        }

        public String getAddReProvince() {
            return addReProvince;
        }

        public void setAddReProvince(String addReProvince) {
            this.addReProvince = addReProvince;
        }

        public String getAlipayAccount() {
            return alipayAccount;
        }

        public void setAlipayAccount(String alipayAccount) {
            this.alipayAccount = alipayAccount;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIsApprove() {
            return isApprove;
        }

        public void setIsApprove(int isApprove) {
            this.isApprove = isApprove;
        }

        public int getIsOldUser() {
            return isOldUser;
        }

        public void setIsOldUser(int isOldUser) {
            this.isOldUser = isOldUser;
        }

        public String getLastLoginTime() {
            return lastLoginTime;
        }

        public void setLastLoginTime(String lastLoginTime) {
            this.lastLoginTime = lastLoginTime;
        }

        public String getMyWebsite() {
            return myWebsite;
        }

        public void setMyWebsite(String myWebsite) {
            this.myWebsite = myWebsite;
        }

        public int getOpenStatus() {
            return openStatus;
        }

        public void setOpenStatus(int openStatus) {
            this.openStatus = openStatus;
        }

        public String getRegiAddre() {
            return regiAddre;
        }

        public void setRegiAddre(String regiAddre) {
            this.regiAddre = regiAddre;
        }

        public String getRegiAddreInfo() {
            return regiAddreInfo;
        }

        public void setRegiAddreInfo(String regiAddreInfo) {
            this.regiAddreInfo = regiAddreInfo;
        }

        public String getRegisterTime() {
            return registerTime;
        }

        public void setRegisterTime(String registerTime) {
            this.registerTime = registerTime;
        }

        public String getShopImg() {
            return shopImg;
        }

        public void setShopImg(String shopImg) {
            this.shopImg = shopImg;
        }

        public String getShopTitle() {
            return shopTitle;
        }

        public void setShopTitle(String shopTitle) {
            this.shopTitle = shopTitle;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public String getTiktok() {
            return tiktok;
        }

        public void setTiktok(String tiktok) {
            this.tiktok = tiktok;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }


        public String getWechatCode() {
            return wechatCode;
        }

        public void setWechatCode(String wechatCode) {
            this.wechatCode = wechatCode;
        }

    }
}
