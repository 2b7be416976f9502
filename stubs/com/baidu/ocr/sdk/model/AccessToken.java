// Stand-in for the AccessToken of (Baidu's OCR Android SDK, not served): the cloud service's token. The stand-in OCR hands out
// a local one, which recognises nothing.
package com.baidu.ocr.sdk.model;

public class AccessToken {

    private String accessToken;

    public AccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
