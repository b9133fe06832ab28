/*
 * Summarises seven notification categories, each as a count and a latest-time string, and turns
 * them into a list of display rows. The static getNotifies builds one Notify per category in a
 * fixed order, pairing each with its icon, a label from IAppHelper.getString and one of the TYPE_
 * codes. The instance getNotifies then drops rows whose time string is null or empty.
 * getNotifieName maps a TYPE_ code back to the same label text on its own. The code constants,
 * labels and rows are matched only within these two methods, so a new category needs a field pair,
 * a row and a switch case.
 */
package com.pridania.app.dcontrol.entity;

import android.text.TextUtils;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;

import java.util.Arrays;
import java.util.List;

import net.izhuo.app.library.helper.IAppHelper;

public class SystemNotifyList {
    /**
     * Category codes stored in each Notify row and switched on by getNotifieName; both places must
     * use the same constant for a category.
     */
    public static final int TYPE_SYS_CHANGED = 401;
    public static final int TYPE_CUSTOMER_INVALID = 402;
    public static final int TYPE_OBJECT_DEAL = 403;
    public static final int TYPE_CONSULTANT_CHANGED = 404;
    public static final int TYPE_LEAVE_OFFICE = 405;
    public static final int TYPE_FINANCE_NOTIFY = 406;
    public static final int TYPE_CUSTOM_DATA_PERFECT = 407;

    private int sysChangeNnm;
    private String sysChangeTime;
    private int objectDealNnm;
    private String objectDealTime;
    private int consultantChangeNnm;
    private String consultantChangeTime;
    private int leaveOfficeNnm;
    private String leaveOfficeTime;
    private int customerInvalidNnm;
    private String customerInvalidTime;
    /**
     * A boxed Integer, unlike the int counts above, so an absent value stays null; getNotifies
     * turns null into 0.
     */
    private Integer abolishNnm;
    private String abolishTime;
    /**
     * Has no getter or setter; like customerInformationCompleteTime, it is read only inside the
     * static getNotifies.
     */
    private Integer customerInformationCompleteNnm;
    private String customerInformationCompleteTime;

    public int getSysChangeNnm() {
        return sysChangeNnm;
    }

    public void setSysChangeNnm(int sysChangeNnm) {
        this.sysChangeNnm = sysChangeNnm;
    }

    public String getSysChangeTime() {
        return sysChangeTime;
    }

    public void setSysChangeTime(String sysChangeTime) {
        this.sysChangeTime = sysChangeTime;
    }

    public int getObjectDealNnm() {
        return objectDealNnm;
    }

    public void setObjectDealNnm(int objectDealNnm) {
        this.objectDealNnm = objectDealNnm;
    }

    public String getObjectDealTime() {
        return objectDealTime;
    }

    public void setObjectDealTime(String objectDealTime) {
        this.objectDealTime = objectDealTime;
    }

    public int getLeaveOfficeNnm() {
        return leaveOfficeNnm;
    }

    public void setLeaveOfficeNnm(int leaveOfficeNnm) {
        this.leaveOfficeNnm = leaveOfficeNnm;
    }

    public String getLeaveOfficeTime() {
        return leaveOfficeTime;
    }

    public void setLeaveOfficeTime(String leaveOfficeTime) {
        this.leaveOfficeTime = leaveOfficeTime;
    }

    public int getConsultantChangeNnm() {
        return consultantChangeNnm;
    }

    public void setConsultantChangeNnm(int consultantChangeNnm) {
        this.consultantChangeNnm = consultantChangeNnm;
    }

    public String getConsultantChangeTime() {
        return consultantChangeTime;
    }

    public void setConsultantChangeTime(String consultantChangeTime) {
        this.consultantChangeTime = consultantChangeTime;
    }

    public int getCustomerInvalidNnm() {
        return customerInvalidNnm;
    }

    public void setCustomerInvalidNnm(int customerInvalidNnm) {
        this.customerInvalidNnm = customerInvalidNnm;
    }

    public String getCustomerInvalidTime() {
        return customerInvalidTime;
    }

    public void setCustomerInvalidTime(String customerInvalidTime) {
        this.customerInvalidTime = customerInvalidTime;
    }

    public Integer getAbolishNnm() {
        return abolishNnm;
    }

    public void setAbolishNnm(Integer abolishNnm) {
        this.abolishNnm = abolishNnm;
    }

    public String getAbolishTime() {
        return abolishTime;
    }

    public void setAbolishTime(String abolishTime) {
        this.abolishTime = abolishTime;
    }

    public List<Notify> getNotifies() {
        List<Notify> list = SystemNotifyList.getNotifies(this);
        // Filters on the time string, not the count. A category with a count but no time is
        // hidden, and one with a time but a count of 0 is kept. For example, if only
        // objectDealTime and sysChangeTime are set, the result holds two rows, with the
        // exception-deal row before the system-setting row. The filter reads Notify.date directly,
        // which the enclosing class may do for a private field of its nested class.
        return Stream.of(list).filter(notify -> !TextUtils.isEmpty(notify.date)).collect(Collectors.toList());
    }

    public static String getNotifieName(int type) {
        // Holds the resource id to look up; 0 marks an unknown code, because Android resource ids
        // generated into R are never 0.
        final int name;
        switch (type) {
            default:
                name = 0;
                break;
            case TYPE_SYS_CHANGED:
                name = R.string.label_notify_system_setting;
                break;
            case TYPE_CUSTOMER_INVALID:
                name = R.string.label_notify_custom_invalid;
                break;
            case TYPE_OBJECT_DEAL:
                name = R.string.label_notify_exception_deal;
                break;
            case TYPE_CONSULTANT_CHANGED:
                name = R.string.label_notify_consultant_changed;
                break;
            case TYPE_LEAVE_OFFICE:
                name = R.string.label_notify_leave_office;
                break;
            case TYPE_FINANCE_NOTIFY:
                name = R.string.label_finance_notify;
                break;
            case TYPE_CUSTOM_DATA_PERFECT:
                name = R.string.label_to_perfect_custom_data;
                break;
        }
        // Any code outside the seven constants returns null instead of a string, so callers must
        // check the result.
        return name == 0 ? null : IAppHelper.getString(name);
    }

    /**
     * The row order here is the display order and does not follow the numeric order of the TYPE_
     * codes. Arrays.asList returns a fixed-size list, so callers can replace elements but cannot
     * add or remove rows. Labels are fetched through IAppHelper on every call.
     */
    public static List<Notify> getNotifies(SystemNotifyList self) {
        return Arrays.asList(
                new Notify(R.drawable.ic_notify_exception_deal, IAppHelper.getString(R.string.label_notify_exception_deal)
                        , self.objectDealNnm, self.objectDealTime, TYPE_OBJECT_DEAL),
                new Notify(R.drawable.ic_notify_leave_office, IAppHelper.getString(R.string.label_notify_leave_office)
                        , self.leaveOfficeNnm, self.leaveOfficeTime, TYPE_LEAVE_OFFICE),
                new Notify(R.drawable.ic_notify_consultant_changed, IAppHelper.getString(R.string.label_notify_consultant_changed)
                        , self.consultantChangeNnm, self.consultantChangeTime, TYPE_CONSULTANT_CHANGED),
                new Notify(R.drawable.ic_notify_system_setting, IAppHelper.getString(R.string.label_notify_system_setting)
                        , self.sysChangeNnm, self.sysChangeTime, TYPE_SYS_CHANGED),
                new Notify(R.drawable.ic_notify_custom_invalid, IAppHelper.getString(R.string.label_notify_custom_invalid)
                        , self.customerInvalidNnm, self.customerInvalidTime, TYPE_CUSTOMER_INVALID),
                new Notify(R.drawable.ic_finance_notify, IAppHelper.getString(R.string.label_finance_notify)
                        , self.abolishNnm == null ? 0 : self.abolishNnm, self.abolishTime, TYPE_FINANCE_NOTIFY),
                new Notify(R.drawable.ic_custom_data_perfect, IAppHelper.getString(R.string.label_to_perfect_custom_data)
                        , self.customerInformationCompleteNnm == null ? 0 : self.customerInformationCompleteNnm, self.customerInformationCompleteTime, TYPE_CUSTOM_DATA_PERFECT)
        );

    }

    /**
     * One display row: a drawable id, label text, count, time string and the TYPE_ code that
     * identifies its category. The constructor is package-private, so outside this package rows
     * come only from getNotifies.
     */
    public static class Notify {
        private int icon;
        private String name;
        private int num;
        private String date;
        private int code;

        Notify(int icon, String name, int num, String date, int code) {
            this.icon = icon;
            this.name = name;
            this.num = num;
            this.date = date;
            this.code = code;
        }

        public int getIcon() {
            return icon;
        }

        public void setIcon(int icon) {
            this.icon = icon;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }
    }
}
