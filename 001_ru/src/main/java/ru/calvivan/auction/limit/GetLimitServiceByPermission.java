/*
 * Derives a player's limit from granted permissions made of the prefix plus a number, keeping the
 * largest number found, or zero when none match.
 */
package ru.calvivan.auction.limit;

import java.util.Set;

import javax.inject.Inject;

import org.bukkit.entity.Player;
import org.bukkit.permissions.PermissionAttachmentInfo;

public class GetLimitServiceByPermission implements GetLimitService {

    private static final String PREFIX = "pixelah.";

    @Inject
    GetLimitServiceByPermission() {}

    @Override
    public int getLimit(Player player) {
        int limit = 0;
        Set<PermissionAttachmentInfo> effectivePermissions = player.getEffectivePermissions();

        for (PermissionAttachmentInfo permissionAttachmentInfo : effectivePermissions) {
            // Only permissions whose value is true count; for example, with pixelah.5 and
            // pixelah.20 both granted, the loop ends with a limit of 20.
            if (permissionAttachmentInfo.getValue() && permissionAttachmentInfo.getPermission().startsWith(PREFIX)) {
                // permissions whose suffix is not a number are skipped
                try {
                    String permission = permissionAttachmentInfo.getPermission();
                    // A negative suffix still parses but can never beat the starting value of
                    // zero.
                    int amount = Integer.parseInt(permission.substring(PREFIX.length()));
                    if (limit < amount) limit = amount;
                } catch (Exception ignored) {
                }
            }
        }

        return limit;
    }
}
