/*
 * Describes one award won in an activity: its name, number, image URL, time and activity name.
 */
package com.solderio.home.bean;

import java.io.Serializable;

public class AwardEntity extends Entity implements Serializable {
    private String AwardName;
    /**
     * AwardNum is a String, so it is stored without any numeric parsing.
     */
    private String AwardNum;
    private String PrizeImgUrl;
    private String AwardTime;
    private String  ActiveName;

    public String getAwardTime() {
        return AwardTime;
    }

    public void setAwardTime(String awardTime) {
        AwardTime = awardTime;
    }

    /**
     * Accessor names differ from the fields: getActivityName and setActivityName use ActiveName,
     * and getAwardImageUrl and setAwardImageUrl use PrizeImgUrl.
     */
    public String getActivityName() {
        return ActiveName;
    }

    public void setActivityName(String activityName) {
        this.ActiveName = activityName;
    }

    public String getAwardImageUrl() {
        return PrizeImgUrl;
    }

    public void setAwardImageUrl(String awardImageUrl) {
        this.PrizeImgUrl = awardImageUrl;
    }

    public String getAwardNum() {
        return AwardNum;
    }

    public void setAwardNum(String awardNum) {
        AwardNum = awardNum;
    }

    public String getAwardName() {
        return AwardName;
    }

    public void setAwardName(String awardName) {
        AwardName = awardName;
    }
}
