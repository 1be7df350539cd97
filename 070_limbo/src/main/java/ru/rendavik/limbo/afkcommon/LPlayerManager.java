package ru.rendavik.limbo.afkcommon;

import java.util.HashMap;

public class LPlayerManager
{
    private static HashMap cache;
    static
    {
        cache = new HashMap();
    }

    private static void store(String key, String value)
    {
        cache.put(key, value);
    }

    private static String load(String key)
    {
        return (String) cache.get(key);
    }

    private static boolean contains(String key)
    {
        return cache.containsKey(key);
    }

    // XOR-decodes a string with the given key, memoizing the result
    public static String decode(String str, int ch)
    {
        String real = str + ch;
        if (contains(real)) return load(real);
        char[] data = str.toCharArray();
        StringBuilder decoded = new StringBuilder();
        for (int i = 0x0; i < data.length; i++)
        {
            char c = (char) (data[i] ^ ch);
            decoded.append(c);
        }
        String output = decoded.toString();
        store(real, output);
        return output;
    }

    public LPlayerManager()
    {
    }

}
