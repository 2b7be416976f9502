// Stand-in for the OCRError of (Baidu's OCR Android SDK, not served): the error an OCR call answers with.
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {

    public OCRError(String message) {
        super(message);
    }
}
