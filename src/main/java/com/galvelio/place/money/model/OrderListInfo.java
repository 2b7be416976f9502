/*
 * Holds one page of orders decoded from a JSON reply. Gson matches each snake_case key named in
 * @SerializedName to its field and fills the top-level paging numbers and links. It then builds a
 * DataDTO for each element of "data", a RequireGoodChildOrderDTO for each element of an order's
 * "require_good_child_order", and one GoodsSnapshotDTO for that row's "goods_snapshot". The
 * classes hold no logic and share no state beyond these references, so a reader walks from
 * getData() down to the snapshot. Keys missing from the reply leave fields null, and keys not
 * declared here are skipped.
 */
package com.galvelio.place.money.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Every field is a boxed number, String, List or Object, so a key absent from the reply reads as
 * null, never 0. Unboxing getCurrentPage() or getTotal() into an int then throws
 * NullPointerException, so check for null first.
 */
public class OrderListInfo {
    /**
     * Integer paging fields accept only whole JSON numbers within int range. A value like 2.5 or
     * 3000000000 makes Gson abort the whole parse with JsonSyntaxException rather than store part
     * of the page.
     */
    @SerializedName("current_page")
    private Integer currentPage;
    /**
     * Gson fills this with an ArrayList of DataDTO in reply order. An empty JSON array gives an
     * empty list, while a missing or null "data" leaves the field null.
     */
    @SerializedName("data")
    private List<DataDTO> data;
    /**
     * The page link keys typed String accept JSON text. Gson also turns a number or boolean here
     * into its text form, but a nested object fails the parse.
     */
    @SerializedName("first_page_url")
    private String firstPageUrl;
    @SerializedName("from")
    private Integer from;
    @SerializedName("last_page")
    private Integer lastPage;
    @SerializedName("last_page_url")
    private String lastPageUrl;
    /**
     * Typed Object, unlike first_page_url, so any JSON shape is kept: null stays null, text
     * arrives as String, and a nested object comes back as a map. Test with instanceof String
     * before casting.
     */
    @SerializedName("next_page_url")
    private Object nextPageUrl;
    @SerializedName("path")
    private String path;
    @SerializedName("per_page")
    private Integer perPage;
    /**
     * Same Object typing as next_page_url, so the same null and instanceof checks are needed
     * before use.
     */
    @SerializedName("prev_page_url")
    private Object prevPageUrl;
    @SerializedName("to")
    private Integer to;
    @SerializedName("total")
    private Integer total;

    public Integer getCurrentPage() {
        return currentPage;
    }

    /**
     * Returns the stored list itself, not a copy, so removing an element through it removes it
     * from this page object too.
     */
    public List<DataDTO> getData() {
        return data;
    }

    public String getFirstPageUrl() {
        return firstPageUrl;
    }

    public Integer getFrom() {
        return from;
    }

    public Integer getLastPage() {
        return lastPage;
    }

    public String getLastPageUrl() {
        return lastPageUrl;
    }

    public Object getNextPageUrl() {
        return nextPageUrl;
    }

    public String getPath() {
        return path;
    }

    public Integer getPerPage() {
        return perPage;
    }

    public Object getPrevPageUrl() {
        return prevPageUrl;
    }

    public Integer getTo() {
        return to;
    }

    public Integer getTotal() {
        return total;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    /**
     * Stores the caller's list reference as is, so later changes the caller makes to that list
     * show through getData().
     */
    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public void setFirstPageUrl(String firstPageUrl) {
        this.firstPageUrl = firstPageUrl;
    }

    public void setFrom(Integer from) {
        this.from = from;
    }

    public void setLastPage(Integer lastPage) {
        this.lastPage = lastPage;
    }

    public void setLastPageUrl(String lastPageUrl) {
        this.lastPageUrl = lastPageUrl;
    }

    public void setNextPageUrl(Object nextPageUrl) {
        this.nextPageUrl = nextPageUrl;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPerPage(Integer perPage) {
        this.perPage = perPage;
    }

    public void setPrevPageUrl(Object prevPageUrl) {
        this.prevPageUrl = prevPageUrl;
    }

    public void setTo(Integer to) {
        this.to = to;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    /**
     * One element of the "data" array. Gson creates it through its implicit no-argument
     * constructor and writes the fields by reflection, so decoding does not go through the setters
     * below.
     */
    public static class DataDTO {
        @SerializedName("action_deliverer_user_id")
        private Integer actionDelivererUserId;
        /**
         * Each field typed Object in this class takes whatever JSON arrives. Gson makes a JSON
         * object a LinkedTreeMap, an array an ArrayList, text a String, and any number a Double.
         */
        @SerializedName("ai_images_path")
        private Object aiImagesPath;
        @SerializedName("ai_response")
        private Object aiResponse;
        /**
         * Money stays as the text sent, so "12.50" keeps its trailing zero and exact cents, which
         * a double would not. Converting with new BigDecimal(amount) keeps that exactness for
         * sums.
         */
        @SerializedName("amount")
        private String amount;
        @SerializedName("batch")
        private Integer batch;
        @SerializedName("cancel_order")
        private Object cancelOrder;
        /**
         * cancel_reason must be a whole number, while cancel_order just above is Object. A decimal
         * or text value here fails the parse, where cancel_order would accept it.
         */
        @SerializedName("cancel_reason")
        private Integer cancelReason;
        @SerializedName("count")
        private Integer count;
        @SerializedName("create_type")
        private String createType;
        /**
         * Timestamps stay as the server's text and nothing here parses them, so comparing or
         * sorting orders by time needs a parse in the caller. order_time, pay_time and
         * shipping_time are typed Object and may come back null.
         */
        @SerializedName("created_at")
        private String createdAt;
        @SerializedName("deliverer_id")
        private Integer delivererId;
        @SerializedName("direction")
        private Object direction;
        @SerializedName("distributor_id")
        private Integer distributorId;
        @SerializedName("distributor_status")
        private String distributorStatus;
        @SerializedName("id")
        private Integer id;
        @SerializedName("images_path")
        private Object imagesPath;
        @SerializedName("info_qrcode_url")
        private String infoQrcodeUrl;
        @SerializedName("is_sign")
        private Integer isSign;
        /**
         * A reply holding "lat": 30 gives Double 30.0 here, not Integer 30, so read it through
         * ((Number) lat).doubleValue() after an instanceof Number check. lng behaves the same way.
         */
        @SerializedName("lat")
        private Object lat;
        @SerializedName("lng")
        private Object lng;
        @SerializedName("number")
        private String number;
        @SerializedName("order_time")
        private Object orderTime;
        /**
         * Held as text, the type PayStatusEnum.getName takes. A value of "2" would map there to
         * COMPLETE, and a value it lacks to null.
         */
        @SerializedName("pay_status")
        private String payStatus;
        @SerializedName("pay_time")
        private Object payTime;
        /**
         * Also text, matching PayTypeEnum.get and getName. "3" maps to WALLET, while an unlisted
         * value gives null from get but the OFFLINE name from getName.
         */
        @SerializedName("pay_type")
        private String payType;
        /**
         * An id sent as the number 42 comes back as Double 42.0, whose toString is "42.0", and
         * ((Number) value).intValue() gives 42. The same holds for receive_money_user_id and
         * reorder_user_id.
         */
        @SerializedName("payee_user_id")
        private Object payeeUserId;
        @SerializedName("photo_user_openid")
        private Object photoUserOpenid;
        @SerializedName("pie")
        private Object pie;
        @SerializedName("pies")
        private Object pies;
        /**
         * Another money amount kept as text. Like raw_amount, it is never compared with amount
         * here, so any arithmetic between them is left to the caller.
         */
        @SerializedName("platform_promote_amount")
        private String platformPromoteAmount;
        @SerializedName("qrcode_url")
        private String qrcodeUrl;
        @SerializedName("raw_amount")
        private String rawAmount;
        @SerializedName("receive_money_user_id")
        private Object receiveMoneyUserId;
        @SerializedName("reorder_user_id")
        private Object reorderUserId;
        /**
         * Child rows of this order, decoded in reply order. As with "data", an empty JSON array
         * gives an empty list and a missing or null key leaves the field null.
         */
        @SerializedName("require_good_child_order")
        private List<RequireGoodChildOrderDTO> requireGoodChildOrder;
        @SerializedName("send_status")
        private String sendStatus;
        @SerializedName("shipping_time")
        private Object shippingTime;
        @SerializedName("shop_id")
        private Integer shopId;
        /**
         * status is a whole number, while pay_status and send_status are text, so they cannot be
         * compared with it without conversion.
         */
        @SerializedName("status")
        private Integer status;
        @SerializedName("updated_at")
        private String updatedAt;

        public Integer getActionDelivererUserId() {
            return actionDelivererUserId;
        }

        public Object getAiImagesPath() {
            return aiImagesPath;
        }

        public Object getAiResponse() {
            return aiResponse;
        }

        public String getAmount() {
            return amount;
        }

        public Integer getBatch() {
            return batch;
        }

        public Object getCancelOrder() {
            return cancelOrder;
        }

        public Integer getCancelReason() {
            return cancelReason;
        }

        public Integer getCount() {
            return count;
        }

        public String getCreateType() {
            return createType;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public Integer getDelivererId() {
            return delivererId;
        }

        public Object getDirection() {
            return direction;
        }

        public Integer getDistributorId() {
            return distributorId;
        }

        public String getDistributorStatus() {
            return distributorStatus;
        }

        public Integer getId() {
            return id;
        }

        public Object getImagesPath() {
            return imagesPath;
        }

        public String getInfoQrcodeUrl() {
            return infoQrcodeUrl;
        }

        public Integer getIsSign() {
            return isSign;
        }

        public Object getLat() {
            return lat;
        }

        public Object getLng() {
            return lng;
        }

        public String getNumber() {
            return number;
        }

        public Object getOrderTime() {
            return orderTime;
        }

        public String getPayStatus() {
            return payStatus;
        }

        public Object getPayTime() {
            return payTime;
        }

        public String getPayType() {
            return payType;
        }

        public Object getPayeeUserId() {
            return payeeUserId;
        }

        public Object getPhotoUserOpenid() {
            return photoUserOpenid;
        }

        public Object getPie() {
            return pie;
        }

        public Object getPies() {
            return pies;
        }

        public String getPlatformPromoteAmount() {
            return platformPromoteAmount;
        }

        public String getQrcodeUrl() {
            return qrcodeUrl;
        }

        public String getRawAmount() {
            return rawAmount;
        }

        public Object getReceiveMoneyUserId() {
            return receiveMoneyUserId;
        }

        public Object getReorderUserId() {
            return reorderUserId;
        }

        /**
         * Returns the stored list itself. A caller that filters rows in place through it changes
         * this order as well.
         */
        public List<RequireGoodChildOrderDTO> getRequireGoodChildOrder() {
            return requireGoodChildOrder;
        }

        public String getSendStatus() {
            return sendStatus;
        }

        public Object getShippingTime() {
            return shippingTime;
        }

        public Integer getShopId() {
            return shopId;
        }

        public Integer getStatus() {
            return status;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public void setActionDelivererUserId(Integer actionDelivererUserId) {
            this.actionDelivererUserId = actionDelivererUserId;
        }

        public void setAiImagesPath(Object aiImagesPath) {
            this.aiImagesPath = aiImagesPath;
        }

        public void setAiResponse(Object aiResponse) {
            this.aiResponse = aiResponse;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setBatch(Integer batch) {
            this.batch = batch;
        }

        public void setCancelOrder(Object cancelOrder) {
            this.cancelOrder = cancelOrder;
        }

        public void setCancelReason(Integer cancelReason) {
            this.cancelReason = cancelReason;
        }

        public void setCount(Integer count) {
            this.count = count;
        }

        public void setCreateType(String createType) {
            this.createType = createType;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setDelivererId(Integer delivererId) {
            this.delivererId = delivererId;
        }

        public void setDirection(Object direction) {
            this.direction = direction;
        }

        public void setDistributorId(Integer distributorId) {
            this.distributorId = distributorId;
        }

        public void setDistributorStatus(String distributorStatus) {
            this.distributorStatus = distributorStatus;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setImagesPath(Object imagesPath) {
            this.imagesPath = imagesPath;
        }

        public void setInfoQrcodeUrl(String infoQrcodeUrl) {
            this.infoQrcodeUrl = infoQrcodeUrl;
        }

        public void setIsSign(Integer isSign) {
            this.isSign = isSign;
        }

        public void setLat(Object lat) {
            this.lat = lat;
        }

        public void setLng(Object lng) {
            this.lng = lng;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public void setOrderTime(Object orderTime) {
            this.orderTime = orderTime;
        }

        public void setPayStatus(String payStatus) {
            this.payStatus = payStatus;
        }

        public void setPayTime(Object payTime) {
            this.payTime = payTime;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public void setPayeeUserId(Object payeeUserId) {
            this.payeeUserId = payeeUserId;
        }

        public void setPhotoUserOpenid(Object photoUserOpenid) {
            this.photoUserOpenid = photoUserOpenid;
        }

        public void setPie(Object pie) {
            this.pie = pie;
        }

        public void setPies(Object pies) {
            this.pies = pies;
        }

        public void setPlatformPromoteAmount(String platformPromoteAmount) {
            this.platformPromoteAmount = platformPromoteAmount;
        }

        public void setQrcodeUrl(String qrcodeUrl) {
            this.qrcodeUrl = qrcodeUrl;
        }

        public void setRawAmount(String rawAmount) {
            this.rawAmount = rawAmount;
        }

        public void setReceiveMoneyUserId(Object receiveMoneyUserId) {
            this.receiveMoneyUserId = receiveMoneyUserId;
        }

        public void setReorderUserId(Object reorderUserId) {
            this.reorderUserId = reorderUserId;
        }

        /**
         * Keeps the given list reference without copying.
         */
        public void setRequireGoodChildOrder(List<RequireGoodChildOrderDTO> requireGoodChildOrder) {
            this.requireGoodChildOrder = requireGoodChildOrder;
        }

        public void setSendStatus(String sendStatus) {
            this.sendStatus = sendStatus;
        }

        public void setShippingTime(Object shippingTime) {
            this.shippingTime = shippingTime;
        }

        public void setShopId(Integer shopId) {
            this.shopId = shopId;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }

        /**
         * One row of an order's "require_good_child_order" array. Its order_id and shop_id come
         * from their own keys, and nothing here checks that they equal the enclosing DataDTO's id
         * and shop_id.
         */
        public static class RequireGoodChildOrderDTO {
            /**
             * amount, price and raw_price are kept as text and are never compared or derived here.
             * count is the only numeric field among them: a JSON 2.5 fails the parse, while 2.0 is
             * accepted as 2.
             */
            @SerializedName("amount")
            private String amount;
            @SerializedName("count")
            private Integer count;
            @SerializedName("created_at")
            private String createdAt;
            @SerializedName("goods_id")
            private Integer goodsId;
            /**
             * Gson builds one GoodsSnapshotDTO from the nested JSON object. Null or a missing key
             * leaves this null, and an array in its place fails the parse.
             */
            @SerializedName("goods_snapshot")
            private GoodsSnapshotDTO goodsSnapshot;
            @SerializedName("id")
            private Integer id;
            @SerializedName("order_id")
            private Integer orderId;
            @SerializedName("price")
            private String price;
            @SerializedName("raw_price")
            private String rawPrice;
            @SerializedName("shop_id")
            private Integer shopId;
            @SerializedName("updated_at")
            private String updatedAt;

            public String getAmount() {
                return amount;
            }

            public Integer getCount() {
                return count;
            }

            public String getCreatedAt() {
                return createdAt;
            }

            public Integer getGoodsId() {
                return goodsId;
            }

            /**
             * Returns the shared snapshot object, so changes made through its setters show in this
             * row.
             */
            public GoodsSnapshotDTO getGoodsSnapshot() {
                return goodsSnapshot;
            }

            public Integer getId() {
                return id;
            }

            public Integer getOrderId() {
                return orderId;
            }

            public String getPrice() {
                return price;
            }

            public String getRawPrice() {
                return rawPrice;
            }

            public Integer getShopId() {
                return shopId;
            }

            public String getUpdatedAt() {
                return updatedAt;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public void setCount(Integer count) {
                this.count = count;
            }

            public void setCreatedAt(String createdAt) {
                this.createdAt = createdAt;
            }

            public void setGoodsId(Integer goodsId) {
                this.goodsId = goodsId;
            }

            public void setGoodsSnapshot(GoodsSnapshotDTO goodsSnapshot) {
                this.goodsSnapshot = goodsSnapshot;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public void setOrderId(Integer orderId) {
                this.orderId = orderId;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setRawPrice(String rawPrice) {
                this.rawPrice = rawPrice;
            }

            public void setShopId(Integer shopId) {
                this.shopId = shopId;
            }

            public void setUpdatedAt(String updatedAt) {
                this.updatedAt = updatedAt;
            }

            /**
             * Unlike DataDTO, it has no Object fields, so a nested object or array under any of
             * its keys fails the parse instead of being kept. A plain number under name or price
             * is turned into its text.
             */
            public static class GoodsSnapshotDTO {
                @SerializedName("id")
                private Integer id;
                @SerializedName("image_path")
                private String imagePath;
                @SerializedName("name")
                private String name;
                /**
                 * Kept as text like the row's price. It is a separate key, so the snapshot's price
                 * and the row's price can differ, and nothing here reconciles them.
                 */
                @SerializedName("price")
                private String price;
                @SerializedName("spec")
                private String spec;

                public Integer getId() {
                    return id;
                }

                public String getImagePath() {
                    return imagePath;
                }

                public String getName() {
                    return name;
                }

                public String getPrice() {
                    return price;
                }

                public String getSpec() {
                    return spec;
                }

                public void setId(Integer id) {
                    this.id = id;
                }

                public void setImagePath(String imagePath) {
                    this.imagePath = imagePath;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public void setSpec(String spec) {
                    this.spec = spec;
                }
            }
        }
    }
}
