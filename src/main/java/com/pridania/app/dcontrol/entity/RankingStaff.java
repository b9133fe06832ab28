package com.pridania.app.dcontrol.entity;

import com.pridania.app.dcontrol.httprequest.entity.RankingStatisticsDateParams;

/**
 * A staff member on a ranking: suites, area and money sold. params is the query the ranking came
 * from (not sent by the server), passed on to the detail screen.
 */
public class RankingStaff {
    private int id;
    private String name;
    private String photo;
    private int houseNum;
    private double area;
    private double money;
    private transient RankingStatisticsDateParams params;

    public RankingStaff() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public int getHouseNum() {
        return houseNum;
    }

    public double getArea() {
        return area;
    }

    public void setArea(double area) {
        this.area = area;
    }

    public double getMoney() {
        return money;
    }

    public RankingStatisticsDateParams getParams() {
        return params;
    }

    public void setParams(RankingStatisticsDateParams params) {
        this.params = params;
    }
}
