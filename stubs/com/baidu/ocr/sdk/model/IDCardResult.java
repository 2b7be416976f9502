// Stand-in for the IDCardResult of (Baidu's OCR Android SDK, not served): the fields read from an identity card. The stand-in OCR
// recognises nothing, so it never hands one out.
package com.baidu.ocr.sdk.model;

public class IDCardResult {

    private Word name;
    private Word idNumber;
    private Word expiryDate;

    public Word getName() {
        return name;
    }

    public Word getIdNumber() {
        return idNumber;
    }

    public Word getExpiryDate() {
        return expiryDate;
    }
}
