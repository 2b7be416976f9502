/*
 * Holds the reply for a created order: an id, the order number text and a ShopDTO. The ShopDTO in
 * turn nests the distributor, the distributor's contact details and goods list, and the sale
 * department. There are no annotations, so a field-name mapper such as Gson's default reads each
 * JSON key by the exact field name, which is why the fields keep snake_case spellings. Nothing
 * here validates or links the nested parts; callers walk getShop() down to the part they need.
 */
package com.galvelio.place.money.model;

public class OrderSuccess {
    /**
     * int, not Integer, so an absent or null "id" leaves 0, which cannot be told apart from a real
     * id of 0.
     */
    private int id;
    private String order_number;
    private ShopDTO shop;

    public int getId() {
        return id;
    }

    public String getOrder_number() {
        return order_number;
    }

    public ShopDTO getShop() {
        return shop;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public void setShop(ShopDTO shop) {
        this.shop = shop;
    }

    /**
     * distributors_id and sale_department_id are plain ints held beside the nested distributor and
     * sale_department objects. Nothing checks that distributors_id equals distributor's id, and a
     * missing id reads as 0.
     */
    public static class ShopDTO {
        private DistributorDTO distributor;
        private DistributorInfoDTO distributor_info;
        private int distributors_id;
        private int id;
        private String name;
        private SaleDepartmentDTO sale_department;
        private int sale_department_id;

        public DistributorDTO getDistributor() {
            return distributor;
        }

        public DistributorInfoDTO getDistributor_info() {
            return distributor_info;
        }

        public int getDistributors_id() {
            return distributors_id;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public SaleDepartmentDTO getSale_department() {
            return sale_department;
        }

        public int getSale_department_id() {
            return sale_department_id;
        }

        public void setDistributor(DistributorDTO distributor) {
            this.distributor = distributor;
        }

        public void setDistributor_info(DistributorInfoDTO distributor_info) {
            this.distributor_info = distributor_info;
        }

        public void setDistributors_id(int distributors_id) {
            this.distributors_id = distributors_id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSale_department(SaleDepartmentDTO sale_department) {
            this.sale_department = sale_department;
        }

        public void setSale_department_id(int sale_department_id) {
            this.sale_department_id = sale_department_id;
        }

        /**
         * Only an id and a name; the id is an int, so a missing "id" reads as 0.
         */
        public static class DistributorDTO {
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * contact_name, contact_phone and openid are typed Object. Under Gson a JSON null stays
         * null and text arrives as String, so test with instanceof String before casting.
         */
        public static class DistributorInfoDTO {
            private Object contact_name;
            private Object contact_phone;
            /**
             * Decoded as an array sized to the JSON array. An empty array gives length 0, and a
             * missing key leaves null.
             */
            private GoodsDTO[] goods;
            private Object openid;
            private int user_id;

            public Object getContact_name() {
                return contact_name;
            }

            public Object getContact_phone() {
                return contact_phone;
            }

            /**
             * Returns the stored array itself, so writing an element through it changes this
             * object.
             */
            public GoodsDTO[] getGoods() {
                return goods;
            }

            public Object getOpenid() {
                return openid;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setContact_name(Object contact_name) {
                this.contact_name = contact_name;
            }

            public void setContact_phone(Object contact_phone) {
                this.contact_phone = contact_phone;
            }

            public void setGoods(GoodsDTO[] goods) {
                this.goods = goods;
            }

            public void setOpenid(Object openid) {
                this.openid = openid;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            /**
             * price stays as text, exactly as sent. goods_id and status are ints that read as 0
             * when their keys are absent.
             */
            public static class GoodsDTO {
                private int goods_id;
                private String price;
                private int status;

                public int getGoods_id() {
                    return goods_id;
                }

                public String getPrice() {
                    return price;
                }

                public int getStatus() {
                    return status;
                }

                public void setGoods_id(int goods_id) {
                    this.goods_id = goods_id;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public void setStatus(int status) {
                    this.status = status;
                }
            }
        }

        /**
         * The dates and view_money are text, and sale_area_id and type are ints that default to 0.
         * Nothing here parses or checks any of them.
         */
        public static class SaleDepartmentDTO {
            private String code;
            private String created_at;
            private int id;
            private String name;
            private int sale_area_id;
            private int type;
            private String updated_at;
            private String view_money;

            public String getCode() {
                return code;
            }

            public String getCreated_at() {
                return created_at;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getSale_area_id() {
                return sale_area_id;
            }

            public int getType() {
                return type;
            }

            public String getUpdated_at() {
                return updated_at;
            }

            public String getView_money() {
                return view_money;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setSale_area_id(int sale_area_id) {
                this.sale_area_id = sale_area_id;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setUpdated_at(String updated_at) {
                this.updated_at = updated_at;
            }

            public void setView_money(String view_money) {
                this.view_money = view_money;
            }
        }
    }
}
