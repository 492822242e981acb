/*
 * Tests the zone nickname service against the database and Redis that CommonModule wires. Each
 * test builds a fresh zone through zoneWith, which inserts names into that zone's gender 1 pool
 * and clears the zone's Redis key, so the service has to load its pool from the database. The
 * tests check that names come out one per call in the reverse of the DAO's list order and come
 * round again once used up, that an empty pool or gender 3 gives an empty string, and that deletes
 * through the service and the DAO remove names.
 */
package edu.weltedor.cap.common.service.impl;

import static org.junit.Assert.assertEquals;

import edu.weltedor.cap.common.example.CommonModule;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.data.redis.core.RedisTemplate;

public class ZoneNickNameServiceImplTest {
    /**
     * Built once in wire and shared by every test; each test uses its own zone id.
     */
    private static CommonModule module;

    @BeforeClass
    public static void wire() throws Exception {
        module = new CommonModule();
    }

    /**
     * A zone of its own, with the names in its gender 1 pool in the database and none in Redis.
     */
    public static int zoneWith(CommonModule module, String... names) throws Exception {
        // Taking the nano time modulo 1000000000 keeps it inside int range before the cast, e.g.
        // 1234567890123 % 1000000000 = 567890123.
        int zoneId = (int) (System.nanoTime() % 1000000000);
        try (Connection connection = module.sqlMapClient.getDataSource().getConnection();
                PreparedStatement insert = connection.prepareStatement("INSERT INTO zone_nick_name (zone_id, gender, nick_name) VALUES (?, 1, ?)")) {
            // Autocommit makes the inserted rows visible to the connections the service and the
            // DAO open themselves.
            connection.setAutoCommit(true);
            for (String name : names) {
                insert.setInt(1, zoneId);
                insert.setString(2, name);
                insert.executeUpdate();
            }
        }
        RedisTemplate<String, String> redis = module.zoneNickNameService.getRedisTemplate();
        // Dropping the cached pool makes the service's first call read the names just inserted
        // instead of a stale list.
        redis.delete(ZoneNickNameServiceImpl.getZoneGenderNickNameCacheKey(zoneId, 1));
        return zoneId;
    }

    @Test
    public void namesComeOutOneACallLastFirst() throws Exception {
        int zoneId = zoneWith(module, "ann", "bob", "cat");
        // The DAO's order is the reference, so the test does not depend on how the database orders
        // rows.
        List<String> fromDao = module.zoneNickNameDAO.getZoneNickNameList(zoneId, 1, 10);
        List<String> served = new ArrayList<String>();
        for (int i = 0; i < 3; i++) {
            served.add(module.zoneNickNameService.getZoneNickName(zoneId, 1));
        }
        List<String> expected = new ArrayList<String>(fromDao);
        // If the DAO gives ann, bob, cat, the service is expected to serve cat, bob, ann.
        java.util.Collections.reverse(expected);
        assertEquals(expected, served);
        // The fourth call comes after all three names are used, and it must give the first name
        // again.
        assertEquals("the pool refills from the database", expected.get(0), module.zoneNickNameService.getZoneNickName(zoneId, 1));
    }

    @Test
    public void emptyPoolAndUnknownGenderGiveEmptyName() throws Exception {
        // zoneWith with no names yields a zone whose pool is empty.
        assertEquals("", module.zoneNickNameService.getZoneNickName(zoneWith(module), 1));
        // no store is set, so touching one would throw
        assertEquals("", new ZoneNickNameServiceImpl().getZoneNickName(1, 3));
    }

    @Test
    public void deletedNamesLeaveThePool() throws Exception {
        int zoneId = zoneWith(module, "ann", "bob", "cat", "dan");
        module.zoneNickNameService.deleteZoneNickName(zoneId, "ann");
        // Running the buffered delete now lets the DAO calls below see ann already gone.
        module.zoneNickNameBuffer.flush();
        // Here bob and cat are removed directly, and an empty list then deletes 0 rows, which
        // leaves only dan.
        assertEquals(2, module.zoneNickNameDAO.deleteZoneNickName(zoneId, new ArrayList<String>(Arrays.asList("bob", "cat"))));
        assertEquals(0, module.zoneNickNameDAO.deleteZoneNickName(zoneId, new ArrayList<String>()));
        assertEquals(Arrays.asList("dan"), module.zoneNickNameDAO.getZoneNickNameList(zoneId, 1, 10));
    }
}
