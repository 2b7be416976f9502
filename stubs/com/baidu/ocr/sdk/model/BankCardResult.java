// Stand-in for the BankCardResult of (Baidu's OCR Android SDK, not served): the number read from a bank card. The stand-in OCR
// recognises nothing, so it never hands one out.
package com.baidu.ocr.sdk.model;

public class BankCardResult {

    private String bankCardNumber;

    public String getBankCardNumber() {
        return bankCardNumber;
    }
}
