// Stand-in for the AccessToken of (Baidu's OCR Android SDK, not served): the cloud service's token. The stand-in OCR never hands
// one out.
package com.baidu.ocr.sdk.model;

public class AccessToken {

    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
