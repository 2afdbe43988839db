/*
 * Fills named placeholders in a message, accepting both the {{name}} and the {{ name }} spelling
 * of each key.
 */
package com.dalrizo.commonbase.sty_utils;

import java.util.Map;

public class STY_StringUtils {


    /**
     * 替换消息中的占位符
     * @param source 源消息
     * @param replacements 替换内容Map，key为占位符名称，value为替换值
     * @return 替换后的消息
     */
    public static String replaceMessage(String source, Map<String, String> replacements) {
        if (replacements == null || replacements.isEmpty()) {
            return source;
        }

        String result = source;
        // Keys are applied one after another to the running result, so a value that contains
        // another key's placeholder may itself be replaced, depending on map iteration order. For
        // example, "Hi {{ user }}" with user mapped to Ann gives "Hi Ann".
        for (Map.Entry<String, String> entry : replacements.entrySet()) {

            String placeholder = "{{" + entry.getKey() + "}}";
            String placeholder1 = "{{ " + entry.getKey() + " }}";

            // A null map value, or a null source with a non-empty map, makes this call throw
            // NullPointerException.
            result = result.replace(placeholder, entry.getValue());
            result = result.replace(placeholder1, entry.getValue());
        }
        return result;
    }


}
