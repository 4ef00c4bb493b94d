package com.solderio.home.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One day of a week's cookbook. The week's title, sender, dates, ids and praise state are
 * repeated in each of the seven days; meals, date and images are the day's own.
 */
public class Cuisine extends PraiseEntity implements Serializable {

    private String title;
    private String trueName;//发布人
    private String tips;//温馨提示
    private String createTime;
    private String breakfast;//早餐
    private String startDate;
    private String endDate;
    private String lunch;//午餐
    private String snacks;//加餐
    private String cookie;//点心
    private String supper;//晚餐
    private int id;//CuisineId
    private int kindergartenId;
    private int senderId;
    private int preId;//上一周
    private int nextId;//下一周
    private String date;//当天日期
    private String weekday;//星期几
    private int dayOfWeek;//Calendar.MONDAY ...
    private List<String> imgList = new ArrayList<String>();
    private List<AttachFile> attachFileList;
    private List<NutrientBean> nutrientBeanList;

    public Cuisine() {
    }

    public Cuisine(String title, String trueName, String tips, String createTime, String breakfast, String startDate, String endDate, String lunch, String snacks, String cookie, String supper, int id, int kindergartenId, int senderId, int preId, int nextId, boolean praised, int praiseCount) {
        this.title = title;
        this.trueName = trueName;
        this.tips = tips;
        this.createTime = createTime;
        this.breakfast = breakfast;
        this.startDate = startDate;
        this.endDate = endDate;
        this.lunch = lunch;
        this.snacks = snacks;
        this.cookie = cookie;
        this.supper = supper;
        this.id = id;
        this.kindergartenId = kindergartenId;
        this.senderId = senderId;
        this.preId = preId;
        this.nextId = nextId;
        setPraised(praised);
        setPraiseCount(praiseCount);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getBreakfast() {
        return breakfast;
    }

    public void setBreakfast(String breakfast) {
        this.breakfast = breakfast;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getLunch() {
        return lunch;
    }

    public void setLunch(String lunch) {
        this.lunch = lunch;
    }

    public String getSnacks() {
        return snacks;
    }

    public void setSnacks(String snacks) {
        this.snacks = snacks;
    }

    public String getCookie() {
        return cookie;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }

    public String getSupper() {
        return supper;
    }

    public void setSupper(String supper) {
        this.supper = supper;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getKindergartenId() {
        return kindergartenId;
    }

    public void setKindergartenId(int kindergartenId) {
        this.kindergartenId = kindergartenId;
    }

    public int getSenderId() {
        return senderId;
    }

    public void setSenderId(int senderId) {
        this.senderId = senderId;
    }

    public int getPreId() {
        return preId;
    }

    public void setPreId(int preId) {
        this.preId = preId;
    }

    public int getNextId() {
        return nextId;
    }

    public void setNextId(int nextId) {
        this.nextId = nextId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getWeekday() {
        return weekday;
    }

    public void setWeekday(String weekday) {
        this.weekday = weekday;
    }

    public int getDayOfWeek() {
        return dayOfWeek;
    }

    public void setDayOfWeek(int dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    public List<AttachFile> getAttachFileList() {
        return attachFileList;
    }

    public void setAttachFileList(List<AttachFile> attachFileList) {
        this.attachFileList = attachFileList;
    }

    public List<NutrientBean> getNutrientBeanList() {
        return nutrientBeanList;
    }

    public void setNutrientBeanList(List<NutrientBean> nutrientBeanList) {
        this.nutrientBeanList = nutrientBeanList;
    }

    /**
     * At most max of the day's images, as a new list the caller may change.
     */
    public List<String> getImgList(int max) {
        List<String> result = new ArrayList<String>();
        if (imgList != null) {
            for (int i = 0; i < imgList.size() && i < max; i++) {
                result.add(imgList.get(i));
            }
        }
        return result;
    }
}
