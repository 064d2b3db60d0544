/*
 * Checks, by reflection over every nested class of R, that each static int id carries package byte
 * 0x7f, that the ids of one nested class share a single type byte, that no two classes share a
 * type byte, and that no id repeats anywhere.
 */
package com.sellerex.books6632;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsArePackagedTypedAndUnique() throws Exception {
        Set<Integer> typeBytes = new HashSet<>();
        Set<Integer> ids = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Set<Integer> ownBytes = new HashSet<>();
            for (Field field : type.getDeclaredFields()) {
                // A null receiver works only for static int fields; any other field makes getInt
                // throw and fails the test.
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                assertEquals(name + " package", 0x7f, id >>> 24);
                // Bits 16 to 23 hold the type byte, so 0x7f020001 gives 0x02.
                ownBytes.add((id >>> 16) & 0xff);
                assertTrue(name + " repeats an id", ids.add(id));
            }
            assertEquals(type.getSimpleName() + " type bytes", 1, ownBytes.size());
            // ownBytes holds exactly one byte here, so addAll returns false only when an earlier
            // class already used it.
            assertTrue(type.getSimpleName() + " shares a type byte", typeBytes.addAll(ownBytes));
        }
    }
}
