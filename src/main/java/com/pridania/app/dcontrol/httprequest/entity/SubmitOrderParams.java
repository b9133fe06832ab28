/*
 * A request body for an order that callers fill only through setters, while the nested types copy
 * ids out of Discount and House or hold one buyer with a certificate and image lists. There are no
 * getters. When HttpUtils.getRequestBody turns it into JSON, Gson writes each field under its own
 * name. It skips any boxed field that is null, but always writes primitive fields, even at 0, so
 * field names and boxed-versus-primitive types both shape the request.
 */
package com.pridania.app.dcontrol.httprequest.entity;

import com.pridania.app.dcontrol.entity.Discount;
import com.pridania.app.dcontrol.entity.House;
import com.pridania.app.dcontrol.entity.OrderDetail;

import java.util.List;

/**
 * An order (deal) as submitted for audit: prices and payment (amounts in yuan, the ratio in
 * percent), its houses, discounts and buyers.
 */
public class SubmitOrderParams {
    /**
     * A primitive, so it is sent as 0 when never set; unlike the boxed fields it can never be left
     * out of the body.
     */
    private int id;
    /**
     * The Double fields are boxed so that a value never set stays null and, with a default Gson,
     * is left out of the JSON rather than sent as 0.
     */
    private Double dealUnitPrice;
    private Double dealTotalPrice;
    private String couponDesc;
    /**
     * payType and downPaymentsPayType are primitive ints, so they go out as 0 when a caller skips
     * their setters.
     */
    private int payType;
    private Double firstPayRatio;
    private Double businessLoanAmount;
    private Double accumulationFundLoanAmount;
    private Double downPaymentsAmount;
    private int downPaymentsPayType;// 1 此次付款, 2 已付
    /**
     * Null when never set or set to null, and then absent from the body with a default Gson.
     */
    private Integer carToHouseOrderId;
    /**
     * The three lists are stored as given, not copied, so changes the caller makes to them before
     * the body is built are sent too; a null list is omitted by a default Gson.
     */
    private List<HouseInfo> houses;
    private List<FavorableTermId> favorableTermIds;
    private List<OrderCustomerRequest> orderCustomerRequests;

    public void setId(int id) {
        this.id = id;
    }

    public void setDealUnitPrice(Double dealUnitPrice) {
        this.dealUnitPrice = dealUnitPrice;
    }

    public void setDealTotalPrice(Double dealTotalPrice) {
        this.dealTotalPrice = dealTotalPrice;
    }

    public void setCouponDesc(String couponDesc) {
        this.couponDesc = couponDesc;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setFirstPayRatio(Double firstPayRatio) {
        this.firstPayRatio = firstPayRatio;
    }

    public void setBusinessLoanAmount(Double businessLoanAmount) {
        this.businessLoanAmount = businessLoanAmount;
    }

    public void setAccumulationFundLoanAmount(Double accumulationFundLoanAmount) {
        this.accumulationFundLoanAmount = accumulationFundLoanAmount;
    }

    public void setDownPaymentsAmount(Double downPaymentsAmount) {
        this.downPaymentsAmount = downPaymentsAmount;
    }

    public void setDownPaymentsPayType(int downPaymentsPayType) {
        this.downPaymentsPayType = downPaymentsPayType;
    }

    public void setCarToHouseOrderId(Integer carToHouseOrderId) {
        this.carToHouseOrderId = carToHouseOrderId;
    }

    public void setHouses(List<HouseInfo> houses) {
        this.houses = houses;
    }

    public void setFavorableTermIds(List<FavorableTermId> favorableTermIds) {
        this.favorableTermIds = favorableTermIds;
    }

    public void setOrderCustomerRequests(List<OrderCustomerRequest> orderCustomerRequests) {
        this.orderCustomerRequests = orderCustomerRequests;
    }

    /**
     * A discount applied to the order, by id.
     */
    public static class FavorableTermId {
        private int id;

        /**
         * Keeps only the discount's id; a null discount throws NullPointerException here.
         */
        public FavorableTermId(Discount discount) {
            this.id = discount.getId();
        }
    }

    /**
     * A house of the order and its place in the order's house list.
     */
    public static class HouseInfo {
        private int houseId;
        private int sort;

        /**
         * Copies the house id and its getSort value at construction, so a later change to the
         * House's sort does not reach this request.
         */
        public HouseInfo(House house) {
            this.houseId = house.getId();
            this.sort = house.getSort();
        }
    }

    /**
     * A buyer of the order: contact, address, marriage, certificate and enclosures.
     */
    public static class OrderCustomerRequest {
        /**
         * Primitive ids, including countryId through districtId, are sent as 0 when not set;
         * maritalStatus is boxed and is left out when null.
         */
        private int id;
        private String photo;
        private String faceImage;
        private String phone1;
        private String phone2;
        private String phone3;
        private int countryId;
        private int provinceId;
        private int cityId;
        private int districtId;
        private String address;
        private Integer maritalStatus;
        private CertificateInfo certificateInfo;
        /**
         * Each image list is kept by reference like the order's lists, one list per kind of
         * document, and is omitted when null.
         */
        private List<OrderDetail.Image> certificate;
        private List<OrderDetail.Image> householdRegister;
        private List<OrderDetail.Image> credit;
        private List<OrderDetail.Image> income;
        private List<OrderDetail.Image> marriageCertificate;
        private List<OrderDetail.Image> signImages;
        private List<OrderDetail.Image> otherImages;

        /**
         * Built empty and filled by setters; nothing here checks that the phone, address or region
         * fields agree with each other.
         */
        public OrderCustomerRequest() {
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public void setFaceImage(String faceImage) {
            this.faceImage = faceImage;
        }

        public void setPhone1(String phone1) {
            this.phone1 = phone1;
        }

        public void setPhone2(String phone2) {
            this.phone2 = phone2;
        }

        public void setPhone3(String phone3) {
            this.phone3 = phone3;
        }

        public void setCountryId(int countryId) {
            this.countryId = countryId;
        }

        public void setProvinceId(int provinceId) {
            this.provinceId = provinceId;
        }

        public void setCityId(int cityId) {
            this.cityId = cityId;
        }

        public void setDistrictId(int districtId) {
            this.districtId = districtId;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setMaritalStatus(Integer maritalStatus) {
            this.maritalStatus = maritalStatus;
        }

        public void setCertificateInfo(CertificateInfo certificateInfo) {
            this.certificateInfo = certificateInfo;
        }

        public void setCertificate(List<OrderDetail.Image> certificate) {
            this.certificate = certificate;
        }

        public void setHouseholdRegister(List<OrderDetail.Image> householdRegister) {
            this.householdRegister = householdRegister;
        }

        public void setCredit(List<OrderDetail.Image> credit) {
            this.credit = credit;
        }

        public void setIncome(List<OrderDetail.Image> income) {
            this.income = income;
        }

        public void setMarriageCertificate(List<OrderDetail.Image> marriageCertificate) {
            this.marriageCertificate = marriageCertificate;
        }

        public void setSignImages(List<OrderDetail.Image> signImages) {
            this.signImages = signImages;
        }

        public void setOtherImages(List<OrderDetail.Image> otherImages) {
            this.otherImages = otherImages;
        }
    
        /**
         * The buyer's certificate: type, number, name, address, birthday and sex.
         */
        public static class CertificateInfo {
            /**
             * type is primitive and sent as 0 when unset; birthday is a plain string passed on as
             * given with no format check, and gender is boxed so null leaves it out.
             */
            private int type;
            private String certificateNumber;
            private String certificateName;
            private String certificateAddress;
            private String birthday;
            private Integer gender;

            public CertificateInfo() {
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setCertificateNumber(String certificateNumber) {
                this.certificateNumber = certificateNumber;
            }

            public void setCertificateName(String certificateName) {
                this.certificateName = certificateName;
            }

            public void setCertificateAddress(String certificateAddress) {
                this.certificateAddress = certificateAddress;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            public void setGender(Integer gender) {
                this.gender = gender;
            }
        }
    }
}
