// Stand-in for the BankCardParams of (Baidu's OCR Android SDK, not served): the image of a bank card to recognise.
package com.baidu.ocr.sdk.model;

import java.io.File;

public class BankCardParams {

    private File imageFile;

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }
}
