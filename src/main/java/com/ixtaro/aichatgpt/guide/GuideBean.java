/*
 * Holds one guide page's texts, image resource and last-page flag.
 */
package com.ixtaro.aichatgpt.guide;

public class GuideBean {
    public String desc;
    public String subDesc;
    public int imageResId;
    public boolean isLast = false;
}
