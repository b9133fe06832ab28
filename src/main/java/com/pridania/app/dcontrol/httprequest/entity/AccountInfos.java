package com.pridania.app.dcontrol.httprequest.entity;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.pridania.app.dcontrol.entity.Staff;
import com.pridania.app.dcontrol.helper.AccountHelper;
import com.pridania.app.dcontrol.httprequest.HttpMethods;

import net.izhuo.app.library.IContext;

import rx.Subscriber;
import rx.functions.Action1;

/**
 * The signed-in staff member's editable details, as sent to staff/modify. A new one starts from the
 * details kept for the signed-in staff, so a screen sets only the field that changed and the others
 * go as they were (the personal screen shows every row from it after the change).
 */
public class AccountInfos {
    private String photo;
    private String phone1;
    private String phone2;
    private String phone3;
    private String email;
    private String contactAddress;

    public AccountInfos() {
        Staff staff = AccountHelper.getStaff();
        if (staff != null) {
            photo = staff.getPhoto();
            phone1 = staff.getPhone1();
            phone2 = staff.getPhone2();
            phone3 = staff.getPhone3();
            email = staff.getEmail();
            contactAddress = staff.getContactAddress();
        }
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getPhone1() {
        return phone1;
    }

    public void setPhone1(String phone1) {
        this.phone1 = phone1;
    }

    public String getPhone2() {
        return phone2;
    }

    public void setPhone2(String phone2) {
        this.phone2 = phone2;
    }

    public String getPhone3() {
        return phone3;
    }

    public void setPhone3(String phone3) {
        this.phone3 = phone3;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getContactAddress() {
        return contactAddress;
    }

    public void setContactAddress(String contactAddress) {
        this.contactAddress = contactAddress;
    }

    /**
     * Sends the details and, once the server accepts them, copies them into the signed-in staff
     * kept by AccountHelper before calling action (which may be null).
     */
    public Subscriber<String> modify(@NonNull IContext context, @Nullable Action1<String> action) {
        return HttpMethods.modifyAccountInfos(context, this, result -> {
            Staff staff = AccountHelper.getStaff();
            if (staff != null) {
                if (photo != null) {
                    staff.setPhoto(photo);
                }
                if (phone1 != null) {
                    staff.setPhone1(phone1);
                }
                if (phone2 != null) {
                    staff.setPhone2(phone2);
                }
                if (phone3 != null) {
                    staff.setPhone3(phone3);
                }
                if (email != null) {
                    staff.setEmail(email);
                }
                if (contactAddress != null) {
                    staff.setContactAddress(contactAddress);
                }
                AccountHelper.setStaff(staff);
            }
            if (action != null) {
                action.call(result);
            }
        });
    }
}
