package com.lorritia.doghan.zfbaip;

/**
 * Alipay's pay result string, resultStatus={...};memo={...};result={...}, split into its parts.
 */
public class PayResult {

    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(String rawResult) {
        // Splits only where a ";" starts the next of the three keys, since the result may itself
        // hold ";".
        for (String part : rawResult.split(";(?=(resultStatus|memo|result)=\\{)")) {
            if (part.startsWith("resultStatus")) {
                resultStatus = getValue(part, "resultStatus");
            } else if (part.startsWith("result")) {
                result = getValue(part, "result");
            } else if (part.startsWith("memo")) {
                memo = getValue(part, "memo");
            }
        }
    }

    /**
     * The text between "key={" and the last "}".
     */
    private static String getValue(String part, String key) {
        String prefix = key + "={";
        return part.substring(prefix.length(), part.lastIndexOf("}"));
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }

    public String getResult() {
        return result;
    }
}
