package ru.torverex;

import java.util.ArrayList;
import java.util.List;

public class ListUtils {

    /**
     * Copies the list, replacing in each line every pair given as target, replacement, ...
     */
    public static List<String> replaceAll(List<String> list, String... pairs) {
        List<String> result = new ArrayList<>();
        for (String line : list) {
            for (int i = 0; i + 1 < pairs.length; i += 2) {
                line = line.replace(pairs[i], pairs[i + 1]);
            }
            result.add(line);
        }
        return result;
    }
}
