/*
 * Collects an opinion text, a content number and five integer ratings through setters, then
 * derives totalScode from the ratings. Ratings start at 0, so any rating left unset adds 0 to the
 * total.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

public class ServiceOpinionsBean {

    /**
     * Has no setter and holds 0 until calculateTotalScode runs. getTotalScode returns the stored
     * value without recomputing it.
     */
    private int totalScode;
    private String opinion;
    private String contentno;
    private int satisfied;
    private int timelyManner;
    private int cleaning;
    private int maintenanceQuality;
    private int serviceAttitude;

    public int getTotalScode() {
        return totalScode;
    }

    public String getOpinion() {
        return opinion;
    }

    public void setOpinion(String opinion) {
        this.opinion = opinion;
    }

    public String getContentno() {
        return contentno;
    }

    public void setContentno(String contentno) {
        this.contentno = contentno;
    }

    public int getSatisfied() {
        return satisfied;
    }

    public void setSatisfied(int satisfied) {
        this.satisfied = satisfied;
    }

    public int getTimelyManner() {
        return timelyManner;
    }

    public void setTimelyManner(int timelyManner) {
        this.timelyManner = timelyManner;
    }

    public int getCleaning() {
        return cleaning;
    }

    public void setCleaning(int cleaning) {
        this.cleaning = cleaning;
    }

    public int getMaintenanceQuality() {
        return maintenanceQuality;
    }

    public void setMaintenanceQuality(int maintenanceQuality) {
        this.maintenanceQuality = maintenanceQuality;
    }

    public int getServiceAttitude() {
        return serviceAttitude;
    }

    public void setServiceAttitude(int serviceAttitude) {
        this.serviceAttitude = serviceAttitude;
    }

    /**
     * The total sent with the opinion: the sum of the five ratings.
     */
    public void calculateTotalScode() {
        // Example: ratings 5, 4, 3, 5 and 4 give 21. The total changes only here, so it goes stale
        // if a rating setter runs after this call; call it after the last rating is set.
        totalScode = serviceAttitude + maintenanceQuality + cleaning + timelyManner + satisfied;
    }
}
