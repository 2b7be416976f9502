// Stand-in for the OnResultListener of (Baidu's OCR Android SDK, not served): the answer of an OCR call, a result or an error.
package com.baidu.ocr.sdk;

import com.baidu.ocr.sdk.exception.OCRError;

public interface OnResultListener<T> {

    void onResult(T result);

    void onError(OCRError error);
}
