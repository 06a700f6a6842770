/*
 * Returns a random UUID as 32 hex characters, with the four hyphens removed.
 */
package unnamed;

import java.util.UUID;

public class UuidGenerator {
   public static String randomUuid() {
      return UUID.randomUUID().toString().replace("-", "");
   }
}
