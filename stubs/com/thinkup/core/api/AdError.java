// Stand-in for the TopOn (ThinkUp) SDK (not the real SDK).
package com.thinkup.core.api;

public class AdError {
    private final String code, desc;
    public AdError(String code, String desc) { this.code = code; this.desc = desc; }
    public String getCode() { return code; }
    public String getDesc() { return desc; }
    public String getFullErrorInfo() { return "code[" + code + "] desc[" + desc + "]"; }
}
