// Stand-in for the Word of (Baidu's OCR Android SDK, not served): one recognised field of a result.
package com.baidu.ocr.sdk.model;

public class Word {

    private String words;

    public String getWords() {
        return words;
    }
}
