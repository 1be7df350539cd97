// Part of the stand-in server (the real host cannot be had here).
package standin;

import java.util.Set;
import org.bukkit.Server;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.permissions.Permission;
import org.bukkit.permissions.PermissionAttachment;
import org.bukkit.permissions.PermissionAttachmentInfo;
import org.bukkit.plugin.Plugin;

/** The server console as a command sender: what it is sent prints as "[INFO] text"; it holds every permission. */
public class ConsoleSender implements ConsoleCommandSender {
    private final Server server;
    private final Perms perms = new Perms(this);

    public ConsoleSender(Server server) {
        this.server = server;
        perms.op = true;
    }

    @Override
    public void sendMessage(String message) {
        Out.line("[INFO] " + message);
    }

    @Override
    public void sendMessage(String[] messages) {
        for (String message : messages) {
            sendMessage(message);
        }
    }

    @Override
    public Server getServer() {
        return server;
    }

    @Override
    public String getName() {
        return "CONSOLE";
    }

    @Override
    public boolean isOp() {
        return true;
    }

    @Override
    public void setOp(boolean value) {
        throw new UnsupportedOperationException("Cannot change operator status of server console");
    }

    @Override
    public boolean isPermissionSet(String name) {
        return perms.isSet(name);
    }

    @Override
    public boolean hasPermission(String name) {
        return perms.has(name);
    }

    @Override
    public boolean hasPermission(Permission perm) {
        return perms.has(perm.getName());
    }

    @Override
    public PermissionAttachment addAttachment(Plugin plugin) {
        return perms.attach(plugin);
    }

    @Override
    public PermissionAttachment addAttachment(Plugin plugin, String name, boolean value) {
        PermissionAttachment attachment = perms.attach(plugin);
        attachment.setPermission(name, value);
        return attachment;
    }

    @Override
    public void removeAttachment(PermissionAttachment attachment) {
        perms.detach(attachment);
    }

    @Override
    public void recalculatePermissions() {
    }

    @Override
    public Set<PermissionAttachmentInfo> getEffectivePermissions() {
        return perms.effective();
    }
}
