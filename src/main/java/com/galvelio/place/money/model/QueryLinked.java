package com.galvelio.place.money.model;

import java.util.List;

/**
 * The bank cards linked to the account.
 */
public class QueryLinked {

    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    public static class ListDTO {

        /**
         * The card's bank, as the card list shows it ("中国农业银行").
         */
        private String bank_name;

        public String getBank_name() {
            return bank_name;
        }
    }
}
