package com.pridania.app.dcontrol.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.pridania.app.dcontrol.enums.HomeMenuType;
import com.pridania.app.dcontrol.enums.WorkType;

import java.util.List;

/**
 * A menu the server grants for the selected estate. The top level is the bottom tabs, told apart
 * by id (see HomeMenuType); below the Work tab come sections, whose children are the work items.
 * A work item names its WorkType in resourceCode (the constant's name, e.g. "MakeCollections").
 * Menus sort by sort, and two menus are equal when id, name, code, sort and children all are.
 */
public class HomeMenu implements Parcelable, Comparable<HomeMenu> {
    private int id;
    private String resourceName;
    private String resourceCode;
    private int sort;
    private List<HomeMenu> children;

    public HomeMenu() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getResourceName() {
        return resourceName;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public List<HomeMenu> getChildren() {
        return children;
    }

    /**
     * The tab this top-level menu stands for, or null for a menu that is no tab.
     */
    @Nullable
    public HomeMenuType geHomeMenuType() {
        return HomeMenuType.getHomeMenuType(id);
    }

    /**
     * The work item this menu stands for, or null when resourceCode names no WorkType.
     */
    @Nullable
    public WorkType getWorkType() {
        if (TextUtils.isEmpty(resourceCode)) {
            return null;
        }
        for (WorkType workType : WorkType.values()) {
            if (workType.name().equals(resourceCode)) {
                return workType;
            }
        }
        return null;
    }

    @Override
    public int compareTo(@NonNull HomeMenu another) {
        return Integer.compare(sort, another.sort);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof HomeMenu)) {
            return false;
        }
        HomeMenu other = (HomeMenu) obj;
        return id == other.id && sort == other.sort
                && TextUtils.equals(resourceName, other.resourceName)
                && TextUtils.equals(resourceCode, other.resourceCode)
                && (children == null ? other.children == null : children.equals(other.children));
    }

    @Override
    public int hashCode() {
        return 31 * id + sort;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.resourceName);
        dest.writeString(this.resourceCode);
        dest.writeInt(this.sort);
        dest.writeTypedList(this.children);
    }

    protected HomeMenu(Parcel in) {
        this.id = in.readInt();
        this.resourceName = in.readString();
        this.resourceCode = in.readString();
        this.sort = in.readInt();
        this.children = in.createTypedArrayList(HomeMenu.CREATOR);
    }

    public static final Creator<HomeMenu> CREATOR = new Creator<HomeMenu>() {
        @Override
        public HomeMenu createFromParcel(Parcel source) {
            return new HomeMenu(source);
        }

        @Override
        public HomeMenu[] newArray(int size) {
            return new HomeMenu[size];
        }
    };
}
