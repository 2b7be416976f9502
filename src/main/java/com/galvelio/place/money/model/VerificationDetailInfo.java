/*
 * Holds one verification record as plain mutable fields, with nested static types for its appeal,
 * credit detail, photos, reviews and shop. Every method reads or writes a single field directly,
 * with no checks, conversions or derived values, so state changes only through setters and call
 * order never matters. Unset int fields read as 0 and unset references as null, so a caller cannot
 * tell a missing number from a real zero. The nested types are static, so each can be built and
 * filled on its own, without an outer instance.
 */
package com.galvelio.place.money.model;

import java.util.List;

public class VerificationDetailInfo {


    private AppealDTO appeal;
    private int category;
    /**
     * Kept as a String, not a date type; nothing here parses or checks its format, so callers must
     * parse it themselves and handle null.
     */
    private String created_at;
    /**
     * Refers to the CreditsDetailDTO nested in this class, not to the two-field type of the same
     * simple name in VerificationTimeInfo; the two are distinct and not interchangeable.
     */
    private CreditsDetailDTO creditsDetail;
    private int id;
    /**
     * The list reference is stored and returned as is, so adding to the list from getPhoto changes
     * this object's contents too; it stays null until setPhoto runs.
     */
    private List<PhotoDTO> photo;
    /**
     * Typed as Object, so it can hold any value; callers must check the runtime type before
     * casting, or the cast fails with ClassCastException.
     */
    private Object photo_response;
    /**
     * Also an untyped Object, so the same instanceof check is needed before any cast.
     */
    private Object pie;
    /**
     * Same sharing as photo: the caller's list object is kept, not copied.
     */
    private List<ReviewsDTO> reviews;
    private int scores;
    /**
     * shop and shop_id are stored separately and nothing keeps them in step, so shop.getId() and
     * shop_id can differ, and shop can be null while shop_id is nonzero.
     */
    private ShopDTO shop;
    private int shop_id;
    private int status;

    public AppealDTO getAppeal() {
        return appeal;
    }

    public int getCategory() {
        return category;
    }

    public String getCreated_at() {
        return created_at;
    }

    public CreditsDetailDTO getCreditsDetail() {
        return creditsDetail;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns the stored reference itself, not a copy; may be null.
     */
    public List<PhotoDTO> getPhoto() {
        return photo;
    }

    public Object getPhoto_response() {
        return photo_response;
    }

    public Object getPie() {
        return pie;
    }

    public List<ReviewsDTO> getReviews() {
        return reviews;
    }

    public int getScores() {
        return scores;
    }

    public ShopDTO getShop() {
        return shop;
    }

    public int getShop_id() {
        return shop_id;
    }

    public int getStatus() {
        return status;
    }

    public void setAppeal(AppealDTO appeal) {
        this.appeal = appeal;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setCreditsDetail(CreditsDetailDTO creditsDetail) {
        this.creditsDetail = creditsDetail;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Keeps the caller's list object, so later changes the caller makes to it show through
     * getPhoto.
     */
    public void setPhoto(List<PhotoDTO> photo) {
        this.photo = photo;
    }

    public void setPhoto_response(Object photo_response) {
        this.photo_response = photo_response;
    }

    public void setPie(Object pie) {
        this.pie = pie;
    }

    public void setReviews(List<ReviewsDTO> reviews) {
        this.reviews = reviews;
    }

    public void setScores(int scores) {
        this.scores = scores;
    }

    public void setShop(ShopDTO shop) {
        this.shop = shop;
    }

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Appeal record; like the outer class, it is filled only through its setters.
     */
    public static class AppealDTO {

        /**
         * admin_id is Object here but int in ReviewsDTO, so code that handles both must cast or
         * convert this one first.
         */
        private Object admin_id;
        private String admin_name;
        private String comment;
        private String created_at;
        private int id;
        /**
         * new_scores and raw_scores are independent ints; nothing here relates them to each other
         * or to the outer scores field.
         */
        private int new_scores;
        /**
         * Untyped Object, so its runtime type must be checked before use.
         */
        private Object photo_ids;
        private int raw_scores;
        private String replay;
        private int status;
        private int verification_id;

        public Object getAdmin_id() {
            return admin_id;
        }

        public String getAdmin_name() {
            return admin_name;
        }

        public String getComment() {
            return comment;
        }

        public String getCreated_at() {
            return created_at;
        }

        public int getId() {
            return id;
        }

        public int getNew_scores() {
            return new_scores;
        }

        public Object getPhoto_ids() {
            return photo_ids;
        }

        public int getRaw_scores() {
            return raw_scores;
        }

        public String getReplay() {
            return replay;
        }

        public int getStatus() {
            return status;
        }

        public int getVerification_id() {
            return verification_id;
        }

        public void setAdmin_id(Object admin_id) {
            this.admin_id = admin_id;
        }

        public void setAdmin_name(String admin_name) {
            this.admin_name = admin_name;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setNew_scores(int new_scores) {
            this.new_scores = new_scores;
        }

        public void setPhoto_ids(Object photo_ids) {
            this.photo_ids = photo_ids;
        }

        public void setRaw_scores(int raw_scores) {
            this.raw_scores = raw_scores;
        }

        public void setReplay(String replay) {
            this.replay = replay;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setVerification_id(int verification_id) {
            this.verification_id = verification_id;
        }
    }

    /**
     * Credit details for one verification; all fields are independent and unchecked.
     */
    public static class CreditsDetailDTO {

        private String created_at;
        private int credit_id;
        /**
         * credit_value and credit_value_fake are separate Strings; any numeric use needs parsing
         * by the caller, and text that is not a number fails there, not here.
         */
        private String credit_value;
        private String credit_value_fake;
        private int id;
        private Object remark;
        /**
         * Object here, unlike the int shop_id of the outer class, so comparing the two needs a
         * cast or conversion first.
         */
        private Object shop_id;
        private String updated_at;
        /**
         * Nothing checks that this matches the id of the outer record holding it.
         */
        private int verification_id;

        public String getCreated_at() {
            return created_at;
        }

        public int getCredit_id() {
            return credit_id;
        }

        public String getCredit_value() {
            return credit_value;
        }

        public String getCredit_value_fake() {
            return credit_value_fake;
        }

        public int getId() {
            return id;
        }

        public Object getRemark() {
            return remark;
        }

        public Object getShop_id() {
            return shop_id;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public int getVerification_id() {
            return verification_id;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setCredit_id(int credit_id) {
            this.credit_id = credit_id;
        }

        public void setCredit_value(String credit_value) {
            this.credit_value = credit_value;
        }

        public void setCredit_value_fake(String credit_value_fake) {
            this.credit_value_fake = credit_value_fake;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        public void setShop_id(Object shop_id) {
            this.shop_id = shop_id;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        public void setVerification_id(int verification_id) {
            this.verification_id = verification_id;
        }
    }

    /**
     * One photo entry; the verification_id it carries is not checked against any outer id.
     */
    public static class PhotoDTO {

        private int id;
        /**
         * origin_path and path are two separate Strings; no relation between them is kept here.
         */
        private String origin_path;
        private String path;
        /**
         * scores and scores_calc_info are both untyped Objects, so callers must check their
         * runtime types before casting.
         */
        private Object scores;
        private Object scores_calc_info;
        private int type;
        private int verification_id;

        public int getId() {
            return id;
        }

        public String getOrigin_path() {
            return origin_path;
        }

        public String getPath() {
            return path;
        }

        public Object getScores() {
            return scores;
        }

        public Object getScores_calc_info() {
            return scores_calc_info;
        }

        public int getType() {
            return type;
        }

        public int getVerification_id() {
            return verification_id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setOrigin_path(String origin_path) {
            this.origin_path = origin_path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public void setScores(Object scores) {
            this.scores = scores;
        }

        public void setScores_calc_info(Object scores_calc_info) {
            this.scores_calc_info = scores_calc_info;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setVerification_id(int verification_id) {
            this.verification_id = verification_id;
        }
    }

    /**
     * One review entry, with plain typed fields and no checks.
     */
    public static class ReviewsDTO {

        /**
         * int here, so an unset admin_id reads as 0.
         */
        private int admin_id;
        private String admin_name;
        private String comment;
        private String created_at;
        private int id;
        private int status;
        private String updated_at;
        private int verification_id;

        public int getAdmin_id() {
            return admin_id;
        }

        public String getAdmin_name() {
            return admin_name;
        }

        public String getComment() {
            return comment;
        }

        public String getCreated_at() {
            return created_at;
        }

        public int getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public int getVerification_id() {
            return verification_id;
        }

        public void setAdmin_id(int admin_id) {
            this.admin_id = admin_id;
        }

        public void setAdmin_name(String admin_name) {
            this.admin_name = admin_name;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        public void setVerification_id(int verification_id) {
            this.verification_id = verification_id;
        }
    }

    /**
     * Shop data nested in a verification record; every field is plain and set only through its
     * setter.
     */
    public static class ShopDTO {

        private String area;
        private String city;
        private String contract_phone;
        /**
         * No difference between credits_value and credits_value_yesterday is computed here;
         * callers work out any change themselves, for example 120 and 100 give a rise of 20.
         */
        private int credits_value;
        private int credits_value_yesterday;
        private String details_address;
        private int id;
        /**
         * Stored as an int, not a boolean, so callers decide what each value means; unset it reads
         * 0.
         */
        private int is_opening;
        /**
         * Coordinates are kept as Strings; Double.parseDouble on them throws NullPointerException
         * when null and NumberFormatException on text that is not a number.
         */
        private String lat;
        private String lng;
        private String name;
        private String province;

        public String getArea() {
            return area;
        }

        public String getCity() {
            return city;
        }

        public String getContract_phone() {
            return contract_phone;
        }

        public int getCredits_value() {
            return credits_value;
        }

        public int getCredits_value_yesterday() {
            return credits_value_yesterday;
        }

        public String getDetails_address() {
            return details_address;
        }

        public int getId() {
            return id;
        }

        public int getIs_opening() {
            return is_opening;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }

        public String getName() {
            return name;
        }

        public String getProvince() {
            return province;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setContract_phone(String contract_phone) {
            this.contract_phone = contract_phone;
        }

        public void setCredits_value(int credits_value) {
            this.credits_value = credits_value;
        }

        public void setCredits_value_yesterday(int credits_value_yesterday) {
            this.credits_value_yesterday = credits_value_yesterday;
        }

        public void setDetails_address(String details_address) {
            this.details_address = details_address;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIs_opening(int is_opening) {
            this.is_opening = is_opening;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setProvince(String province) {
            this.province = province;
        }
    }
}
