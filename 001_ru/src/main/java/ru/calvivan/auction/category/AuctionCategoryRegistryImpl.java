/*
 * Loads every auction category once, when constructed, from the "categories" list of the injected
 * HOCON config, and serves them from an unmodifiable list. Each list element is rendered to JSON
 * text and parsed by Jackson into an AuctionCategory. A category's id is therefore its position in
 * the config list.
 */
package ru.calvivan.auction.category;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.typesafe.config.Config;
import com.typesafe.config.ConfigList;
import com.typesafe.config.ConfigValue;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import ru.abstractcoder.benioapi.config.HoconConfig;

public class AuctionCategoryRegistryImpl implements AuctionCategoryRegistry {

    private final List<AuctionCategory> list;

    @Inject
    AuctionCategoryRegistryImpl(HoconConfig hoconConfig, ObjectMapper objectMapper) {
        List<AuctionCategory> list = new ArrayList<>();

        Config config = hoconConfig.getHandle();
        ConfigList configList = config.getList("categories");
        try {
            for (ConfigValue value : configList) {
                list.add(
                        objectMapper.readValue(value.render(HoconConfig.JSON_WRITE_DEFAULT), AuctionCategory.class)
                );
            }
        } catch (IOException e) {
            // Any parse failure aborts construction, so a registry never exists with only some of
            // its categories loaded.
            throw new RuntimeException("Could not load a categories", e);
        }

        this.list = Collections.unmodifiableList(list);
    }

    @Override
    public AuctionCategory getById(int id) {
        // An id below zero or past the last entry throws IndexOutOfBoundsException from List.get.
        return list.get(id);
    }

    @Override
    public List<AuctionCategory> getAll() {
        return list;
    }

}
