/*
 * Holds the data of a demerit record: an optional id, a fault description, lists of attached file
 * and photo sources, and building, staff-building and staff ids. buildingId and staffId are taken
 * from EstateHelper and AccountHelper when the object is created, and the class offers no setter
 * for them. The two nested classes each wrap a single source string, one for files and one for
 * photos.
 */
package com.pridania.app.dcontrol.httprequest.entity;

import com.pridania.app.dcontrol.helper.AccountHelper;
import com.pridania.app.dcontrol.helper.EstateHelper;

import java.util.List;

public class RecordDemeritParams {

    /**
     * Boxed, so it stays null until setId is called. setId takes an int, so once set the value
     * cannot be returned to null through the setter.
     */
    private Integer id;

    private String faultDescribe;

    /**
     * Both lists stay null until set, because the class never creates them itself.
     */
    private List<RecordDemeritFileDtos> recordDemeritFileDtos;

    private List<RecordDemeritPhotoDtos> recordDemeritPhotoDtos;

    private int buildingId = EstateHelper.getSelectedEstateId();

    /**
     * Null until setStaffBuildingId is called, unlike buildingId and staffId, which are filled at
     * construction.
     */
    private Integer staffBuildingId;

    private int staffId = AccountHelper.getStaffId();

    public Integer getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFaultDescribe() {
        return faultDescribe;
    }

    public void setFaultDescribe(String demeritDescribe) {
        this.faultDescribe = demeritDescribe;
    }

    public List<RecordDemeritFileDtos> getRecordDemeritFileDtos() {
        return recordDemeritFileDtos;
    }

    public void setRecordDemeritFileDtos(List<RecordDemeritFileDtos> recordDemeritFileDtos) {
        this.recordDemeritFileDtos = recordDemeritFileDtos;
    }

    public List<RecordDemeritPhotoDtos> getRecordDemeritPhotoDtos() {
        return recordDemeritPhotoDtos;
    }

    public void setRecordDemeritPhotoDtos(List<RecordDemeritPhotoDtos> recordDemeritPhotoDtos) {
        this.recordDemeritPhotoDtos = recordDemeritPhotoDtos;
    }

    public Integer getStaffBuildingId() {
        return staffBuildingId;
    }

    public void setStaffBuildingId(int staffBuildingId) {
        this.staffBuildingId = staffBuildingId;
    }

    public static class RecordDemeritFileDtos {

        private String fileSrc;

        public RecordDemeritFileDtos() {
        }

        public RecordDemeritFileDtos(String fileSrc) {
            this.fileSrc = fileSrc;
        }

        public String getFileSrc() {
            return fileSrc;
        }

        public void setFileSrc(String fileSrc) {
            this.fileSrc = fileSrc;
        }
    }

    public static class RecordDemeritPhotoDtos {

        private String photoSrc;

        public RecordDemeritPhotoDtos() {
        }

        public RecordDemeritPhotoDtos(String photoSrc) {
            this.photoSrc = photoSrc;
        }

        public String getPhotoSrc() {
            return photoSrc;
        }

        public void setPhotoSrc(String photoSrc) {
            this.photoSrc = photoSrc;
        }
    }
}
