/*
 * Keeps a YAML file in the plugin data folder in line with the copy bundled in the plugin jar.
 * compareYaml loads both files. compareKeys adds leaf keys that only the bundled copy has,
 * replaces values whose kind (list or scalar) differs, and deletes keys the bundled copy lacks. It
 * keeps existing values of the same kind. Keys starting with an ignore prefix are never touched.
 */
package me.norrarel.destroycore.libs;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public class YamlUtils {

    private static boolean isContains(String[] ignore_keys, String key) {
        // Matching is by plain prefix, so "settings" also covers "settingsX"; blank entries are
        // skipped, and a null array ignores nothing.
        if (ignore_keys != null) {
            for (String str : ignore_keys) {
                if (!str.trim().isEmpty())
                    if (key.startsWith(str)) return true;
            }
            return false;
        } else
            return false;
    }

    private static boolean compareKeys(YamlConfiguration old_key_set, YamlConfiguration new_key_set, String[] ignore_keys) {
        boolean is_change = false;
        // add
        for (String key : new_key_set.getKeys(true)) {
            //проверка на игнорирование ключа
            if (isContains(ignore_keys, key))
                continue;
            if (!new_key_set.isConfigurationSection(key))
                if (new_key_set.isList(key)) {
                    //если ключа нет или он поменял тип значения, то записываем новое значение
                    if (!old_key_set.contains(key)) {
                        old_key_set.set(key, new_key_set.getStringList(key));
                        is_change = true;
                    } else if (!old_key_set.isList(key)) {
                        old_key_set.set(key, new_key_set.getStringList(key));
                        is_change = true;
                    }
                } else {
                    // Existing scalar values are never overwritten, even when the bundled value
                    // differs, so edits in the data file survive.
                    if (!old_key_set.contains(key)) {
                        old_key_set.set(key, new_key_set.getString(key));
                        is_change = true;
                    } else if (old_key_set.isList(key)) {
                        old_key_set.set(key, new_key_set.getString(key));
                        is_change = true;
                    }
                }
        }
        //remove
        for (String key : old_key_set.getKeys(true)) {
            //проверка на игнорирование ключа
            if (isContains(ignore_keys, key))
                continue;
            // Deleting a section removes its children too; when those children come up later in
            // the loop they are just set to null again.
            if (!new_key_set.contains(key)) {
                old_key_set.set(key, null);
                is_change = true;
            }
        }
        return is_change;
    }


    public static boolean compareYaml(Plugin plugin, String file_name, String[] ignore_keys) {
        boolean is_change = true;
        boolean is_global_change = false;
        while (is_change) {
            is_change = false;
            File file = new File(plugin.getDataFolder(), file_name);
            YamlConfiguration file_data = YamlConfiguration.loadConfiguration(file);
            InputStream input_stream = plugin.getResource(file_name);
            // With no bundled resource the reference is empty, so the removal pass deletes every
            // non-ignored key from the existing file.
            YamlConfiguration new_file_data = (input_stream == null ? new YamlConfiguration() : YamlConfiguration.loadConfiguration(input_stream));
            //Нет файла данных. Данные из файла плагина переносятся в файл данных
            if (!file.exists()) {
                // A missing data file gets the bundled copy saved in its place, and the loop ends
                // without comparing.
                try {
                    new_file_data.save(new File(plugin.getDataFolder(), file_name));
                    is_global_change = true;
                } catch (IOException ex) {
                    plugin.getLogger().severe("Не удалось обновить файл ".concat(file_name).concat(" ").concat(ex.toString()));
                }
                break;
            }

            // After a successful save the loop runs again on the reread file and ends on the first
            // pass that changes nothing; a failed save stops the loop.
            if (compareKeys(file_data, new_file_data, ignore_keys)) {
                try {
                    file_data.save(new File(plugin.getDataFolder(), file_name));
                    is_change = true;
                    is_global_change = true;
                } catch (IOException ex) {
                    plugin.getLogger().severe("Не удалось обновить файл ".concat(file_name).concat(" ").concat(ex.toString()));
                    break;
                }
            }
        }
        // Returns true if any file was written in any pass.
        return is_global_change;
    }
}
