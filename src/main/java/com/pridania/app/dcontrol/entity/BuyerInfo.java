/*
 * Holds one buyer's identity, certificate, address, phone and attachment-image data, and turns it
 * into a SubmitOrderParams.OrderCustomerRequest. The image lists are grouped by EnclosureType in a
 * fixed order, and a second view narrows them by house type, partner count, contract type and pay
 * type. convert checks required fields in a fixed order, shows a toast for the first one that
 * fails and returns null. Otherwise it copies the phones held by the BuyerPhonePresenter back into
 * phone1..phone3 and builds the request. equals and hashCode go by id once it is non-zero.
 */
package com.pridania.app.dcontrol.entity;

import android.text.TextUtils;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.activity.BaseActivity;
import com.pridania.app.dcontrol.compat.DateFormatCompat;
import com.pridania.app.dcontrol.compat.ToastCompat;
import com.pridania.app.dcontrol.enums.CertificateType;
import com.pridania.app.dcontrol.enums.ContractType;
import com.pridania.app.dcontrol.enums.EnclosureType;
import com.pridania.app.dcontrol.enums.HousesType;
import com.pridania.app.dcontrol.enums.PayType;
import com.pridania.app.dcontrol.enums.RegionType;
import com.pridania.app.dcontrol.httprequest.entity.SubmitOrderParams;
import com.pridania.app.dcontrol.presenter.BuyerPhonePresenter;
import com.pridania.app.dcontrol.util.Utils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BuyerInfo {
    /**
     * An id of 0 makes equals and hashCode fall back to object identity; any value is copied into
     * the request unchanged.
     */
    private int id;
    private String photo;
    private String faceImage;
    private String name;
    /**
     * Boxed so that null can mean not chosen yet; convert rejects a null gender, and the int
     * setter cannot reset it to null.
     */
    private Integer gender;
    private Integer maritalStatus;
    private CertificateType certificatesType;
    private String certificatesNo;
    private String certificatesAddress;
    private String birthDate;
    private int countryId;
    private int provinceId;
    private int cityId;
    private int districtId;
    private String phone1;
    /**
     * Only the value 2 counts as verified when getPhones builds the Phone list; every other value,
     * including 0, reads as unverified.
     */
    private int phone1Verify;
    private String phone2;
    private int phone2Verify;
    private String phone3;
    private int phone3Verify;
    private String contractAddress;
    /**
     * Transient, like detailAddress and isMatched, so serialization that honours the modifier
     * leaves it out.
     */
    private transient HashMap<RegionType, Region> regionMap;

    /**
     * Each image list may be null or empty, which both mean no images of that kind: getImagesMap
     * skips it, and convert rejects an absent or one-item certificate list.
     */
    private List<OrderDetail.Image> certificate;
    private List<OrderDetail.Image> householdRegister;
    private List<OrderDetail.Image> credit;
    private List<OrderDetail.Image> income;
    private List<OrderDetail.Image> marriageCertificate;
    private List<OrderDetail.Image> signImages;
    private List<OrderDetail.Image> otherImages;

    /**
     * Read only through getDetailAddress, which fills it from contractAddress when it is empty.
     */
    private transient String detailAddress;
    private transient boolean isMatched;
    /**
     * Created once per buyer in the constructor; convert takes the phones to submit from it, not
     * from the phone1..phone3 fields.
     */
    private final BuyerPhonePresenter mDataPresenter;

    /**
     * No no-argument constructor exists, so every instance owns a presenter tied to the given
     * activity.
     */
    public BuyerInfo(BaseActivity activity) {
        this.mDataPresenter = new BuyerPhonePresenter(activity);
    }

    public BuyerPhonePresenter getPhonePresenter() {
        return mDataPresenter;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getFaceImage() {
        return faceImage;
    }

    public void setFaceImage(String faceImage) {
        this.faceImage = faceImage;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getGender() {
        return gender;
    }

    /**
     * Takes a primitive, so once set the field cannot be put back to null through this setter.
     */
    public void setGender(int gender) {
        this.gender = gender;
    }

    public Integer getMaritalStatus() {
        return maritalStatus;
    }

    public void setMaritalStatus(int maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public CertificateType getCertificatesType() {
        return certificatesType;
    }

    public void setCertificatesType(CertificateType certificatesType) {
        this.certificatesType = certificatesType;
    }

    public String getCertificatesNo() {
        return certificatesNo;
    }

    public void setCertificatesNo(String certificatesNo) {
        this.certificatesNo = certificatesNo;
    }

    public String getCertificatesAddress() {
        return certificatesAddress;
    }

    public void setCertificatesAddress(String certificatesAddress) {
        this.certificatesAddress = certificatesAddress;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public int getCountryId() {
        return countryId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int getDistrictId() {
        return districtId;
    }

    public void setDistrictId(int districtId) {
        this.districtId = districtId;
    }

    public String getPhone1() {
        return phone1;
    }

    public void setPhone1(String phone1) {
        this.phone1 = phone1;
    }

    public int getPhone1Verify() {
        return phone1Verify;
    }

    public void setPhone1Verify(int phone1Verify) {
        this.phone1Verify = phone1Verify;
    }

    public String getPhone2() {
        return phone2;
    }

    public void setPhone2(String phone2) {
        this.phone2 = phone2;
    }

    public int getPhone2Verify() {
        return phone2Verify;
    }

    public void setPhone2Verify(int phone2Verify) {
        this.phone2Verify = phone2Verify;
    }

    public String getPhone3() {
        return phone3;
    }

    public void setPhone3(String phone3) {
        this.phone3 = phone3;
    }

    public int getPhone3Verify() {
        return phone3Verify;
    }

    public void setPhone3Verify(int phone3Verify) {
        this.phone3Verify = phone3Verify;
    }

    public String getContractAddress() {
        return contractAddress;
    }

    public void setContractAddress(String contractAddress) {
        this.contractAddress = contractAddress;
    }

    public List<OrderDetail.Image> getCertificate() {
        return certificate;
    }

    public void setCertificate(List<OrderDetail.Image> certificate) {
        this.certificate = certificate;
    }

    public List<OrderDetail.Image> getHouseholdRegister() {
        return householdRegister;
    }

    public void setHouseholdRegister(List<OrderDetail.Image> householdRegister) {
        this.householdRegister = householdRegister;
    }

    public List<OrderDetail.Image> getCredit() {
        return credit;
    }

    public void setCredit(List<OrderDetail.Image> credit) {
        this.credit = credit;
    }

    public List<OrderDetail.Image> getIncome() {
        return income;
    }

    public void setIncome(List<OrderDetail.Image> income) {
        this.income = income;
    }

    public List<OrderDetail.Image> getMarriageCertificate() {
        return marriageCertificate;
    }

    public void setMarriageCertificate(List<OrderDetail.Image> marriageCertificate) {
        this.marriageCertificate = marriageCertificate;
    }

    public List<OrderDetail.Image> getSignImages() {
        return signImages;
    }

    public void setSignImages(List<OrderDetail.Image> signImages) {
        this.signImages = signImages;
    }

    public List<OrderDetail.Image> getOtherImages() {
        return otherImages;
    }

    public boolean isMatched() {
        return isMatched;
    }

    public void setMatched(boolean matched) {
        isMatched = matched;
    }

    /**
     * The three slots are wrapped in the fixed order phone1, phone2, phone3, each marked verified
     * only when its flag equals 2.
     */
    public List<CustomDetail.Phone> getPhones() {
        List<CustomDetail.Phone> phones = Arrays.asList(
                new CustomDetail.Phone(phone1, phone1Verify == 2),
                new CustomDetail.Phone(phone2, phone2Verify == 2),
                new CustomDetail.Phone(phone3, phone3Verify == 2)
        );
        // Entries whose isEmpty() is true are dropped, so the result holds 0 to 3 phones, in slot
        // order, in a new list rather than the fixed-size Arrays.asList view.
        return Stream.of(phones)
                .filter(phone -> !phone.isEmpty())
                .collect(Collectors.toList());
    }

    public void setOtherImages(List<OrderDetail.Image> otherImages) {
        this.otherImages = otherImages;
    }

    /**
     * A LinkedHashMap keeps insertion order, so callers see certificate, household register,
     * credit, income, marriage, sign and other images in that order. Null or empty lists get no
     * key, so two filled lists give a two-entry map.
     */
    public Map<EnclosureType, List<OrderDetail.Image>> getImagesMap() {
        Map<EnclosureType, List<OrderDetail.Image>> map = new LinkedHashMap<>();
        if (certificate != null && !certificate.isEmpty()) {
            map.put(EnclosureType.NAME_ID_CARD_ENCLOSURE, certificate);
        }
        if (householdRegister != null && !householdRegister.isEmpty()) {
            map.put(EnclosureType.NAME_HOUSEHOLD_REGISTER_ENCLOSURE, householdRegister);
        }
        if (credit != null && !credit.isEmpty()) {
            map.put(EnclosureType.NAME_PERSONAL_CREDIT_CERTIFICATE_ENCLOSURE, credit);
        }
        if (income != null && !income.isEmpty()) {
            map.put(EnclosureType.NAME_INCOME_CERTIFICATE_ENCLOSURE, income);
        }
        if (marriageCertificate != null && !marriageCertificate.isEmpty()) {
            // The marriage-certificate images are filed under the single-certificate enclosure
            // key, and the signImages list below under the bank-mortgage key.
            map.put(EnclosureType.NAME_SINGLE_CERTIFICATE_ENCLOSURE, marriageCertificate);
        }
        if (signImages != null && !signImages.isEmpty()) {
            map.put(EnclosureType.NAME_BANK_MORTGAGE_INFO_ENCLOSURE, signImages);
        }
        if (otherImages != null && !otherImages.isEmpty()) {
            map.put(EnclosureType.NAME_OTHER_ENCLOSURE, otherImages);
        }
        return map;
    }

    /**
     * Starts from the non-empty map above, so a key chosen here maps to null when that category
     * has no images, yet the key stays present.
     */
    public Map<EnclosureType, List<OrderDetail.Image>> getImagesMap(
            ContractType contractType, HousesType housesType, PayType payType, int partnerCount) {
        Map<EnclosureType, List<OrderDetail.Image>> imagesMap = getImagesMap();
        Map<EnclosureType, List<OrderDetail.Image>> map = new LinkedHashMap<>();
        // Parking takes precedence over partnerCount and contractType. For example, with only
        // ID-card images it yields {ID card: list, other: null}.
        if (housesType == HousesType.Parking) {
            map.put(EnclosureType.NAME_ID_CARD_ENCLOSURE, imagesMap.get(EnclosureType.NAME_ID_CARD_ENCLOSURE));
            map.put(EnclosureType.NAME_OTHER_ENCLOSURE, imagesMap.get(EnclosureType.NAME_OTHER_ENCLOSURE));
        } else if (partnerCount > 0){
            map.put(EnclosureType.NAME_ID_CARD_ENCLOSURE, imagesMap.get(EnclosureType.NAME_ID_CARD_ENCLOSURE));
            map.put(EnclosureType.NAME_HOUSEHOLD_REGISTER_ENCLOSURE, imagesMap.get(EnclosureType.NAME_HOUSEHOLD_REGISTER_ENCLOSURE));
            map.put(EnclosureType.NAME_OTHER_ENCLOSURE, imagesMap.get(EnclosureType.NAME_OTHER_ENCLOSURE));
        } else switch (contractType) {
            case Subscribe:
            case Identify:
                map.put(EnclosureType.NAME_ID_CARD_ENCLOSURE, imagesMap.get(EnclosureType.NAME_ID_CARD_ENCLOSURE));
                map.put(EnclosureType.NAME_HOUSEHOLD_REGISTER_ENCLOSURE, imagesMap.get(EnclosureType.NAME_HOUSEHOLD_REGISTER_ENCLOSURE));
                map.put(EnclosureType.NAME_SINGLE_CERTIFICATE_ENCLOSURE, imagesMap.get(EnclosureType.NAME_SINGLE_CERTIFICATE_ENCLOSURE));
                map.put(EnclosureType.NAME_OTHER_ENCLOSURE, imagesMap.get(EnclosureType.NAME_OTHER_ENCLOSURE));
                break;
            case Signed:
                // Adds a key for every EnclosureType constant in declaration order, with null
                // where getImagesMap held no images.
                Stream.of(EnclosureType.values())
                        .forEach(enclosureType -> map.put(enclosureType, imagesMap.get(enclosureType)));
                break;
        }
        // Only the Signed branch can have added the bank-mortgage key, so this removal affects
        // only that case.
        if (payType == PayType.LumpSum) {
            map.remove(EnclosureType.NAME_BANK_MORTGAGE_INFO_ENCLOSURE);
        }
        return map;
    }

    /**
     * After this getImagesMap returns an empty map, and convert stops at the ID-card check until
     * images are set again.
     */
    public void clearEnclosure() {
        setCertificate(null);
        setHouseholdRegister(null);
        setCredit(null);
        setIncome(null);
        setMarriageCertificate(null);
        setSignImages(null);
        setOtherImages(null);
    }

    /**
     * index is passed to most prompts so the message can name which buyer failed. The two ID-card
     * prompts are shown without it.
     */
    public SubmitOrderParams.OrderCustomerRequest convert(int index) {
        if (TextUtils.isEmpty(name)) {
            ToastCompat.showText(R.string.prompt_buyer_name, index);
            return null;
        }
        if (gender == null) {
            ToastCompat.showText(R.string.prompt_buyer_gender, index);
            return null;
        }
        if (maritalStatus == null) {
            ToastCompat.showText(R.string.prompt_buyer_marital_status, index);
            return null;
        }
        if (certificatesType  == null) {
            ToastCompat.showText(R.string.prompt_buyer_certificates_type, index);
            return null;
        }
        if (TextUtils.isEmpty(certificatesNo)) {
            ToastCompat.showText(R.string.prompt_buyer_certificates_no, index);
            return null;
        }
        // The certificate address is required only for the IdCard type; other types may leave it
        // empty.
        if (certificatesType  == CertificateType.IdCard && TextUtils.isEmpty(certificatesAddress)) {
            ToastCompat.showText(R.string.prompt_buyer_certificates_address, index);
            return null;
        }
        if (TextUtils.isEmpty(birthDate)) {
            ToastCompat.showText(R.string.prompt_buyer_birthday, index);
            return null;
        }
        // A province, city or district id of 0 counts as not selected; countryId is not checked.
        if (TextUtils.isEmpty(contractAddress) || provinceId == 0 || cityId == 0 || districtId == 0) {
            ToastCompat.showText(R.string.prompt_buyer_contract_address, index);
            return null;
        }
        // At least two ID-card images are needed. One image gives the two-images prompt, and none
        // or null gives the choose prompt.
        if (certificate == null || certificate.isEmpty()) {
            ToastCompat.showText(R.string.prompt_please_choose_id_card_enclosure);
            return null;
        } else if (certificate.size() < 2) {
            ToastCompat.showText(R.string.prompt_please_choose_two_id_card_enclosure);
            return null;
        }
        // Whatever phones the presenter currently holds are what is validated and sent, so this
        // stops with the phone prompt when it has none.
        List<CustomDetail.Phone> phones = mDataPresenter.getPhones();
        if (phones.isEmpty()) {
            ToastCompat.showText(R.string.prompt_buyer_contract_phone, index);
            return null;
        }
        // Phone error toasts use a 1-based position. Only the first three phones are stored,
        // though every phone is checked. If phone 2 fails, phone1 has already been overwritten.
        // Slots past phones.size() are cleared. For example, with one phone, phone2 and phone3
        // are sent as null.
        for (int i = 0; i < phones.size(); i++) {
            String phone = phones.get(i).getPhone();
            if (!Utils.isHidenMobileNo(phone)) {
                ToastCompat.showText(R.string.prompt_phone_format_error_, i + 1);
                return null;
            }
            switch (i) {
                case 0:
                    setPhone1(phone);
                    break;
                case 1:
                    setPhone2(phone);
                    break;
                case 2:
                    setPhone3(phone);
                    break;
            }
        }
        // Clears phone2 when fewer than two phones were given, so a value stored earlier is not
        // sent; phone3 is cleared the same way for fewer than three.
        if (phones.size() < 2) {
            setPhone2(null);
        }
        if (phones.size() < 3) {
            setPhone3(null);
        }
        // Built only after every check above passed, so name, gender, maritalStatus,
        // certificatesType and the address ids are known to be set here.
        SubmitOrderParams.OrderCustomerRequest request = new SubmitOrderParams.OrderCustomerRequest();
        request.setId(id);
        request.setPhone1(phone1);
        request.setPhone2(phone2);
        request.setPhone3(phone3);
        request.setPhoto(photo);
        request.setCountryId(countryId);
        request.setProvinceId(provinceId);
        request.setCityId(cityId);
        request.setDistrictId(districtId);
        request.setAddress(contractAddress);
        request.setMaritalStatus(maritalStatus);
        request.setFaceImage(faceImage);
        request.setCertificate(certificate);
        request.setHouseholdRegister(householdRegister);
        request.setCredit(credit);
        request.setIncome(income);
        request.setMarriageCertificate(marriageCertificate);
        request.setSignImages(signImages);
        request.setOtherImages(otherImages);
        SubmitOrderParams.OrderCustomerRequest.CertificateInfo certificateInfo =
                new SubmitOrderParams.OrderCustomerRequest.CertificateInfo();
        // birthDate was only checked for emptiness. It must also parse with parseYMD, and the
        // parsed value is re-rendered by formatYMDHMS before toString.
        certificateInfo.setBirthday(DateFormatCompat.formatYMDHMS(DateFormatCompat.parseYMD(birthDate)).toString());
        certificateInfo.setCertificateAddress(certificatesAddress);
        certificateInfo.setCertificateName(name);
        certificateInfo.setCertificateNumber(certificatesNo);
        certificateInfo.setGender(gender);
        // certificatesType cannot be null here because of the earlier check; its type code is what
        // the request carries.
        certificateInfo.setType(certificatesType.type);
        request.setCertificateInfo(certificateInfo);
        return request;
    }

    /**
     * Caches contractAddress on the first call that finds detailAddress empty, so later changes to
     * contractAddress show here only while detailAddress is empty again.
     */
    public String getDetailAddress() {
        if (TextUtils.isEmpty(detailAddress)) {
            detailAddress = contractAddress;
        }
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public HashMap<RegionType, Region> getRegionMap() {
        return regionMap;
    }

    public void setRegionMap(HashMap<RegionType, Region> regionMap) {
        this.regionMap = regionMap;
    }

    @Override
    public boolean equals(Object obj) {
        // With id 0 equality is identity, so two unsaved buyers with the same data are still
        // distinct.
        if (id == 0) {
            return super.equals(obj);
        }
        if (obj == null || !(obj instanceof BuyerInfo)) {
            return false;
        }
        return id == ((BuyerInfo) obj).id;
    }

    @Override
    public int hashCode() {
        // Matches equals: the id itself when non-zero, otherwise the identity hash, so equal
        // objects share a hash.
        return id == 0 ? super.hashCode() : id;
    }
}
