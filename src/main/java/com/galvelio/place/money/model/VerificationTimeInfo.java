/*
 * Holds a verification summary: status, category, scores, review status, appeal status, creation
 * time and a small credit detail. DataDTO repeats most of these fields in a second nested type,
 * with id as an int and no appealStatus. Every method is a direct getter or setter with no checks
 * or conversions.
 */
package com.galvelio.place.money.model;

public  class VerificationTimeInfo {

    private int status;
    private CreditsDetailDTO credits_detail;
    /**
     * A String here but an int in DataDTO, so copying between them needs a conversion such as
     * Integer.parseInt, which throws NumberFormatException on text that is not a whole number.
     */
    private String id;
    private int category;
    private String created_at;
    /**
     * DataDTO has no field matching this one, so copying from DataDTO leaves it at its default of
     * 0.
     */
    private int appealStatus;
    private int scores;
    private int review_status;

    public int getAppealStatus() {
        return appealStatus;
    }

    public int getCategory() {
        return category;
    }

    public String getCreated_at() {
        return created_at;
    }

    public CreditsDetailDTO getCredits_detail() {
        return credits_detail;
    }

    public String getId() {
        return id;
    }

    public int getReview_status() {
        return review_status;
    }

    public int getScores() {
        return scores;
    }

    public int getStatus() {
        return status;
    }

    public void setAppealStatus(int appealStatus) {
        this.appealStatus = appealStatus;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setCredits_detail(CreditsDetailDTO credits_detail) {
        this.credits_detail = credits_detail;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setReview_status(int review_status) {
        this.review_status = review_status;
    }

    public void setScores(int scores) {
        this.scores = scores;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Distinct from the CreditsDetailDTO in VerificationDetailInfo: this one has only
     * verification_id and credit_value.
     */
    public static class CreditsDetailDTO {

        private int verification_id;
        /**
         * A String, so callers parse it before any arithmetic.
         */
        private String credit_value;

        public String getCredit_value() {
            return credit_value;
        }

        public int getVerification_id() {
            return verification_id;
        }

        public void setCredit_value(String credit_value) {
            this.credit_value = credit_value;
        }

        public void setVerification_id(int verification_id) {
            this.verification_id = verification_id;
        }
    }

    /**
     * Same field names as the outer class except that appealStatus is absent and id is an int; its
     * credits_detail is the CreditsDetailDTO nested in this class.
     */
    public static class DataDTO {

        private int status;
        private CreditsDetailDTO credits_detail;
        private int id;
        private int category;
        private String created_at;
        private int scores;
        private int review_status;

        public int getCategory() {
            return category;
        }

        public String getCreated_at() {
            return created_at;
        }

        public CreditsDetailDTO getCredits_detail() {
            return credits_detail;
        }

        public int getId() {
            return id;
        }

        public int getReview_status() {
            return review_status;
        }

        public int getScores() {
            return scores;
        }

        public int getStatus() {
            return status;
        }

        public void setCategory(int category) {
            this.category = category;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setCredits_detail(CreditsDetailDTO credits_detail) {
            this.credits_detail = credits_detail;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setReview_status(int review_status) {
            this.review_status = review_status;
        }

        public void setScores(int scores) {
            this.scores = scores;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
