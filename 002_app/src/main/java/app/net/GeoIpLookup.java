/*
 * Looks up country and city for an address text in a local GeoIP2 database. loadDatabase must run
 * first: it copies the bundled database into the plugin data folder when absent and builds the
 * shared reader with a concurrent node cache. lookupLocation returns the country, a separator and
 * the city, or the unknown-location text when the address does not parse or the lookup throws.
 */
package app.net;

import app.plugin.ServerPlugin;

import app.loader.StringLookup;

import app.bridge.ApiBridge;

import com.maxmind.db.CHMCache;
import com.maxmind.geoip2.DatabaseReader;
import com.maxmind.geoip2.exception.GeoIp2Exception;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.file.CopyOption;

public final class GeoIpLookup {

    /**
     * Shared by every lookup and set only by loadDatabase.
     */
    private static DatabaseReader databaseReader;

    public static void loadDatabase() {
        try {
            File databaseFile = new File(ServerPlugin.getInstance().getDataFolder(), StringLookup.getDatabaseFileName());
            // copy the bundled database into the data folder on first use
            if (!ApiBridge.fileExists(databaseFile)) {
                try (InputStream insecureDbStream = ServerPlugin.getInstance().getResourceAsStream(StringLookup.getDatabaseFileName())) {
                    ApiBridge.copyStreamToPath(insecureDbStream, ApiBridge.toPath(databaseFile), new CopyOption[0]);
                }
            }
            DatabaseReader.Builder builder = new DatabaseReader.Builder(databaseFile);
            // The CHMCache keeps decoded database nodes in memory, so repeated lookups need fewer
            // reads of the file.
            builder = ApiBridge.setNodeCache(builder, new CHMCache());
            databaseReader = ApiBridge.buildReader(builder);
        } catch (IOException exception) {
            // I/O failures are reported and leave the reader field as it was.
            ApiBridge.reportIoError(exception);
        }
    }

    public static String lookupLocation(String addressText) {
        InetAddress address;
        StringBuilder result;
        try {
            address = ApiBridge.parseAddress(addressText);
        } catch (UnknownHostException exception) {
            // Text that cannot be parsed as an address ends here with the unknown-location text.
            return StringLookup.getUnknownLocation();
        }
        try {
            String cityName = ApiBridge.getCityName(ApiBridge.getCity(ApiBridge.lookupCity(databaseReader, address)));
            // The database is queried twice for the same address, once for the city and once for
            // the country.
            String countryName = ApiBridge.toStringOrNull(ApiBridge.getCountryName(ApiBridge.getCountry(ApiBridge.lookupCity(databaseReader, address))));
            result = new StringBuilder(countryName);
            result = ApiBridge.appendText(result, StringLookup.getSeparator());
            if (cityName == null) {
                // A missing city becomes the unknown value, so a country with no city name still
                // yields country, separator and that value.
                cityName = StringLookup.getUnknownValue();
            }
            result = ApiBridge.appendText(result, cityName);
        } catch (GeoIp2Exception | IOException exception) {
            return StringLookup.getUnknownLocation();
        }
        return ApiBridge.toText(result);
    }

    private GeoIpLookup() {
        throw new UnsupportedOperationException(StringLookup.getPrivateConstructorMessage());
    }
}
