// Stand-in for AndroidX ConstraintAttribute.parse: stores a custom attribute's value under its attributeName.
package constraint;

import android.content.Context;
import android.content.res.XmlResourceParser;

import java.util.HashMap;

/**
 * Keeps the last non-attributeName value as a raw string; AndroidX parses typed custom values.
 */
public final class ConstraintAttrs {
    public static void parseCustom(Context context, XmlResourceParser parser, HashMap<String, String> custom) {
        String name = null;
        String value = null;
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            if ("attributeName".equals(parser.getAttributeName(i))) {
                name = parser.getAttributeValue(i);
            } else {
                value = parser.getAttributeValue(i);
            }
        }
        if (name != null) {
            custom.put(name, value);
        }
    }
}
