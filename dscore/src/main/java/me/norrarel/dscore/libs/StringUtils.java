package me.norrarel.dscore.libs;

/**
 * The text helpers of the older library under the name this generation uses.
 */
public class StringUtils extends me.norrarel.destroycore.libs.StringUtil {
}
