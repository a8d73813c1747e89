/*
 * Carries an experience-fund response on top of BaseResponseBean: status, experience amount, rate,
 * interest, repayment timing and display texts. It also holds a nested project (EmprojectBean,
 * with TagListJsonBean title/value pairs) and a RewardBean coupon. All members are independent
 * fields behind getters and setters, and nothing is computed. The nested emproject, coupon and
 * tag_list_json are null until set, so readers must check them first.
 */
package com.dralanex.bean;

import java.util.List;

public class MyExperienceFundResponseBean extends BaseResponseBean {


    /**
     * status : STATUS_INVITE_REGISTER
     * user_experience_amount : 66
     * rate : 0.1
     * experience_interest : 6.6
     * repay_days : 2
     * between_datetime : 2
     * repay_time : 2018-06-20 10:18:30
     * platform_min_amount_text : 50元
     * platform_cycle_text : 0天
     * platform_rate_text : 16.00%
     */

    private String status;
    /**
     * The sample has 66 × 0.1 = 6.6 across user_experience_amount, rate and experience_interest,
     * but the class stores all three separately: changing rate leaves experience_interest as it
     * was.
     */
    private double user_experience_amount; //可用体验余额
    private double rate;
    private double experience_interest;  //体验收益
    private int repay_days;
    /**
     * repay_days, between_datetime and repay_time are unrelated fields; repay_time is a String and
     * is never parsed here.
     */
    private int between_datetime;
    private String repay_time;
    /**
     * The three platform_*_text fields hold ready-formatted text with units or percent signs
     * already included, as the sample shows, so arithmetic on them needs parsing first.
     */
    private String platform_min_amount_text;
    private String platform_cycle_text;
    private String platform_rate_text;
    private EmprojectBean emproject;
    /**
     * Held as a String rather than a boolean, so any test of it is a text comparison, and null
     * means it was never set.
     */
    private String is_real_project;
    private RewardBean coupon;

    /**
     * Returns the nested project object itself, so edits made through it change this response.
     */
    public EmprojectBean getEmproject() {
        return emproject;
    }

    public void setEmproject(EmprojectBean emproject) {
        this.emproject = emproject;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public double getUser_experience_amount() {
        return user_experience_amount;
    }

    public void setUser_experience_amount(double user_experience_amount) {
        this.user_experience_amount = user_experience_amount;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public double getExperience_interest() {
        return experience_interest;
    }

    public void setExperience_interest(double experience_interest) {
        this.experience_interest = experience_interest;
    }

    public String getIs_real_project() {
        return is_real_project;
    }

    public void setIs_real_project(String is_real_project) {
        this.is_real_project = is_real_project;
    }

    public int getRepay_days() {
        return repay_days;
    }

    public void setRepay_days(int repay_days) {
        this.repay_days = repay_days;
    }

    public int getBetween_datetime() {
        return between_datetime;
    }

    public void setBetween_datetime(int between_datetime) {
        this.between_datetime = between_datetime;
    }

    public String getRepay_time() {
        return repay_time;
    }

    public void setRepay_time(String repay_time) {
        this.repay_time = repay_time;
    }

    public RewardBean getCoupon() {
        return coupon;
    }

    public void setCoupon(RewardBean coupon) {
        this.coupon = coupon;
    }

    public String getPlatform_min_amount_text() {
        return platform_min_amount_text;
    }

    public void setPlatform_min_amount_text(String platform_min_amount_text) {
        this.platform_min_amount_text = platform_min_amount_text;
    }

    public String getPlatform_cycle_text() {
        return platform_cycle_text;
    }

    public void setPlatform_cycle_text(String platform_cycle_text) {
        this.platform_cycle_text = platform_cycle_text;
    }

    public String getPlatform_rate_text() {
        return platform_rate_text;
    }

    public void setPlatform_rate_text(String platform_rate_text) {
        this.platform_rate_text = platform_rate_text;
    }

    /**
     * Static nested, so it can be created without an outer instance. It holds one project record
     * with money, yearly income and cycle length as numbers and term_unit as a separate String.
     */
    public static class EmprojectBean {

        private String project_id;
        private String project_name;
        private String project_logo;
        private double project_money;
        private double year_income;
        /**
         * project_cycle and term_unit are separate, and the class never combines them, so a cycle
         * of 3 stays 3 whatever term_unit holds.
         */
        private int project_cycle;
        private String term_unit;
        private String project_intro;
        private String create_dt;
        /**
         * Defaults to 0, which reads the same as a real zero.
         */
        private int reward_active_days;
        private String id;
        private List<TagListJsonBean> tag_list_json;

        public String getProject_id() {
            return project_id;
        }

        public void setProject_id(String project_id) {
            this.project_id = project_id;
        }

        public String getProject_name() {
            return project_name;
        }

        public void setProject_name(String project_name) {
            this.project_name = project_name;
        }

        public String getProject_logo() {
            return project_logo;
        }

        public void setProject_logo(String project_logo) {
            this.project_logo = project_logo;
        }

        public double getProject_money() {
            return project_money;
        }

        public void setProject_money(double project_money) {
            this.project_money = project_money;
        }

        public double getYear_income() {
            return year_income;
        }

        public void setYear_income(double year_income) {
            this.year_income = year_income;
        }

        public int getProject_cycle() {
            return project_cycle;
        }

        public void setProject_cycle(int project_cycle) {
            this.project_cycle = project_cycle;
        }

        public String getTerm_unit() {
            return term_unit;
        }

        public void setTerm_unit(String term_unit) {
            this.term_unit = term_unit;
        }

        public String getProject_intro() {
            return project_intro;
        }

        public void setProject_intro(String project_intro) {
            this.project_intro = project_intro;
        }

        public String getCreate_dt() {
            return create_dt;
        }

        public void setCreate_dt(String create_dt) {
            this.create_dt = create_dt;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getReward_active_days() {
            return reward_active_days;
        }

        public void setReward_active_days(int reward_active_days) {
            this.reward_active_days = reward_active_days;
        }

        /**
         * Returns the stored tag list itself, or null if it was never set; each element is one
         * title/value pair.
         */
        public List<TagListJsonBean> getTag_list_json() {
            return tag_list_json;
        }

        public void setTag_list_json(List<TagListJsonBean> tag_list_json) {
            this.tag_list_json = tag_list_json;
        }

        /**
         * Static nested pair of display strings, as in the sample. Neither is checked, so an entry
         * may carry a title with a null value.
         */
        public static class TagListJsonBean {
            /**
             * title : 租赁物类别
             * value : 飞机
             */

            private String title;
            private String value;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
