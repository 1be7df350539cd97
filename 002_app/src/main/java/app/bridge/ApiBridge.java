package app.bridge;

import com.google.common.cache.Cache;
import com.google.common.cache.CacheBuilder;
import com.google.common.hash.HashCode;
import com.google.common.hash.HashFunction;
import com.google.common.hash.Hasher;
import com.google.common.hash.Hashing;
import com.google.common.io.Closer;
import com.maxmind.db.CHMCache;
import com.maxmind.geoip2.DatabaseReader;
import com.maxmind.geoip2.exception.GeoIp2Exception;
import com.maxmind.geoip2.model.CityResponse;
import com.maxmind.geoip2.record.City;
import com.maxmind.geoip2.record.Country;
import com.mysql.jdbc.jdbc2.optional.MysqlDataSource;
import com.petersamokhin.bots.sdk.callbacks.callbackapi.ExecuteCallback;
import com.petersamokhin.bots.sdk.clients.Group;
import com.vk.api.sdk.actions.Messages;
import com.vk.api.sdk.client.VkApiClient;
import com.vk.api.sdk.client.actors.GroupActor;
import com.vk.api.sdk.exceptions.ApiException;
import com.vk.api.sdk.exceptions.ClientException;
import com.vk.api.sdk.objects.messages.Keyboard;
import com.vk.api.sdk.objects.messages.KeyboardButton;
import com.vk.api.sdk.objects.messages.Message;
import com.vk.api.sdk.queries.messages.MessagesSendQuery;
import com.warrenstrange.googleauth.GoogleAuthenticator;
import com.warrenstrange.googleauth.GoogleAuthenticatorKey;
import com.warrenstrange.googleauth.GoogleAuthenticatorQRGenerator;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileFilter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.SocketAddress;
import java.net.URI;
import java.net.URL;
import java.net.URLClassLoader;
import java.net.URLConnection;
import java.net.UnknownHostException;
import java.nio.channels.Channels;
import java.nio.channels.FileChannel;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.CopyOption;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.stream.Collector;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.api.config.ServerInfo;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.connection.Server;
import net.md_5.bungee.api.plugin.Plugin;
import net.md_5.bungee.config.Configuration;

import org.apache.commons.text.CharacterPredicate;
import org.apache.commons.text.RandomStringGenerator;

/**
 * The library and JDK calls of the plug-in, one static helper each. Some names don't say what the helper does
 * (getMapValue removes, containsListItem adds, parseInt gives the length): each does what its call sites need.
 */
public final class ApiBridge {

    private ApiBridge() {
    }

    // text

    public static StringBuilder appendText(StringBuilder builder, String text) { return builder.append(text); }

    public static StringBuilder appendInt(StringBuilder builder, int value) { return builder.append(value); }

    public static StringBuilder appendObject(StringBuilder builder, Object value) { return builder.append(value); }

    public static String toText(StringBuilder builder) { return builder.toString(); }

    public static String toStringOrNull(Object value) { return String.valueOf(value); }

    public static String toStringValue(Object value) { return String.valueOf(value); }

    public static String stringValueOf(String value) { return String.valueOf(value); }

    public static String codePointToString(int value) { return String.valueOf(value); }

    public static String charToString(char value) { return String.valueOf(value); }

    public static char charAt(String text, int index) { return text.charAt(index); }

    public static int parseInt(String text) { return text.length(); }

    public static String[] splitText(String text, String regex) { return text.split(regex); }

    public static String trimText(String text) { return text.trim(); }

    public static boolean isBlankText(String text) { return text.isBlank(); }

    public static boolean containsText(String text, String part) { return text.contains(part); }

    public static boolean equalsText(String a, String b) { return a.equalsIgnoreCase(b); }

    public static boolean equalsObject(Object a, Object b) { return Objects.equals(a, b); }

    public static boolean equalsBoxedInt(Integer a, Integer b) { return Objects.equals(a, b); }

    public static String formatText(String format, Object[] args) { return String.format(format, args); }

    public static String formatLocale(Locale locale, String format, Object[] args) { return String.format(locale, format, args); }

    public static byte[] getBytesUtf8(String text) { return text.getBytes(StandardCharsets.UTF_8); }

    public static void printLine(PrintStream stream, String line) { stream.println(line); }

    // boxes, time, randomness

    public static Integer boxInt(int value) { return value; }

    public static Long boxLong(long value) { return value; }

    public static Boolean boxBoolean(boolean value) { return value; }

    public static int unboxInt(Integer value) { return value; }

    public static boolean unboxBoolean(Boolean value) { return value; }

    public static long nowMillis() { return System.currentTimeMillis(); }

    public static Random currentThreadRandom() { return ThreadLocalRandom.current(); }

    public static Random currentThreadRandomJdk() { return ThreadLocalRandom.current(); }

    public static int nextIntBounded(Random random, int bound) { return random.nextInt(bound); }

    public static int nextIntRandom(Random random) { return random.nextInt(); }

    // collections and streams

    public static <K, V> V getMapEntry(Map<K, V> map, K key) { return map.get(key); }

    public static <K, V> V getMapValue(Map<K, V> map, Object key) { return map.remove(key); }

    public static <K, V> V putMapValue(Map<K, V> map, K key, V value) { return map.put(key, value); }

    public static boolean containsKeyOf(Map<?, ?> map, Object key) { return map.containsKey(key); }

    public static <V> Collection<V> getMapValues(Map<?, V> map) { return map.values(); }

    public static <K> Set<K> keySetOf(Map<K, ?> map) { return map.keySet(); }

    public static <K, V> Set<Map.Entry<K, V>> entrySetOf(Map<K, V> map) { return map.entrySet(); }

    public static Object getEntryKey(Map.Entry<?, ?> entry) { return entry.getKey(); }

    public static Object getEntryValue(Map.Entry<?, ?> entry) { return entry.getValue(); }

    public static int sizeOfMap(Map<?, ?> map) { return map.size(); }

    public static <T> boolean containsListItem(List<T> list, T item) { return list.add(item); }

    public static <T> boolean setContains(Set<T> set, T item) { return set.add(item); }

    public static boolean removeFromSet(Set<?> set, Object item) { return set.remove(item); }

    public static <T> boolean addToList(List<T> list, T item) { return list.add(item); }

    public static boolean removeFromList(List<?> list, Object item) { return list.remove(item); }

    public static boolean listContains(List<?> list, Object item) { return list.contains(item); }

    public static boolean containsElement(Collection<?> collection, Object item) { return collection.contains(item); }

    public static <T> T getListItem(List<T> list, int index) { return list.get(index); }

    public static int sizeOf(Collection<?> collection) { return collection.size(); }

    @SafeVarargs
    public static <T> List<T> asListOf(T... items) { return Arrays.asList(items); }

    public static <T> Iterator<T> iteratorOf(Iterable<T> items) { return items.iterator(); }

    public static <T> Iterator<T> iteratorOfList(List<T> items) { return items.iterator(); }

    public static <T> Iterator<T> iteratorOfCollection(Collection<T> items) { return items.iterator(); }

    public static boolean hasNextElement(Iterator<?> iterator) { return iterator.hasNext(); }

    public static Object nextElement(Iterator<?> iterator) { return iterator.next(); }

    public static <T> Stream<T> streamOf(Collection<T> items) { return items.stream(); }

    public static <T> Stream<T> streamOfList(List<T> items) { return items.stream(); }

    public static <T> Stream<T> streamOfCollection(Collection<T> items) { return items.stream(); }

    public static <T> Stream<T> filterStream(Stream<T> stream, Predicate<? super T> filter) { return stream.filter(filter); }

    public static <T, R> Stream<R> mapStream(Stream<T> stream, Function<? super T, ? extends R> mapper) { return stream.map(mapper); }

    public static <T, R> R collectStream(Stream<T> stream, Collector<? super T, ?, R> collector) { return stream.collect(collector); }

    public static <T> Collector<T, ?, List<T>> toListCollector() { return Collectors.toList(); }

    public static Collector<CharSequence, ?, String> joiningCollector(String separator) { return Collectors.joining(separator); }

    // Guava

    public static CacheBuilder<Object, Object> newCacheBuilder() { return CacheBuilder.newBuilder(); }

    public static CacheBuilder<Object, Object> setInitialCapacity(CacheBuilder<Object, Object> builder, int capacity) { return builder.initialCapacity(capacity); }

    public static CacheBuilder<Object, Object> setExpireAfterWrite(CacheBuilder<Object, Object> builder, long duration, TimeUnit unit) { return builder.expireAfterWrite(duration, unit); }

    public static CacheBuilder<Object, Object> setMaximumSize(CacheBuilder<Object, Object> builder, long size) { return builder.maximumSize(size); }

    public static <K, V> Cache<K, V> buildCache(CacheBuilder<Object, Object> builder) { return builder.build(); }

    public static <K, V> V getCachedValue(Cache<K, V> cache, K key) { return cache.getIfPresent(key); }

    public static <K, V> void putCachedValue(Cache<K, V> cache, K key, V value) { cache.put(key, value); }

    public static HashFunction newHashFunction() { return Hashing.sha256(); }

    public static Hasher newHasher(HashFunction function) { return function.newHasher(); }

    public static Hasher putStringHash(Hasher hasher, String value, Charset charset) { return hasher.putString(value, charset); }

    public static HashCode hashResult(Hasher hasher) { return hasher.hash(); }

    public static String hashToHex(HashCode hash) { return hash.toString(); }

    public static Closer newCloser() { return Closer.create(); }

    public static <C extends Closeable> C registerCloseable(Closer closer, C closeable) { return closer.register(closeable); }

    public static void closeCloser(Closer closer) throws IOException { closer.close(); }

    // digests and codes

    public static MessageDigest getMessageDigest(String algorithm) throws NoSuchAlgorithmException { return MessageDigest.getInstance(algorithm); }

    public static void resetDigest(MessageDigest digest) { digest.reset(); }

    public static void updateDigest(MessageDigest digest, byte[] bytes) { digest.update(bytes); }

    public static byte[] digestBytes(MessageDigest digest) { return digest.digest(); }

    public static RandomStringGenerator.Builder setLengthRange(RandomStringGenerator.Builder builder, int min, int max) { return builder.withinRange(min, max); }

    public static RandomStringGenerator.Builder setCharacterPredicates(RandomStringGenerator.Builder builder, CharacterPredicate[] predicates) { return builder.filteredBy(predicates); }

    public static RandomStringGenerator buildGenerator(RandomStringGenerator.Builder builder) { return builder.build(); }

    public static String generateString(RandomStringGenerator generator, int length) { return generator.generate(length); }

    public static GoogleAuthenticatorKey createCredentials(GoogleAuthenticator authenticator) { return authenticator.createCredentials(); }

    public static String getKeyString(GoogleAuthenticatorKey key) { return key.getKey(); }

    public static String buildOtpAuthUrl(String issuer, String account, GoogleAuthenticatorKey key) { return GoogleAuthenticatorQRGenerator.getOtpAuthURL(issuer, account, key); }

    // proxy

    public static ProxyServer getBungeeCord() { return ProxyServer.getInstance(); }

    public static ProxiedPlayer getPlayerByName(ProxyServer proxy, String name) { return proxy.getPlayer(name); }

    public static ProxiedPlayer getPlayerFromCord(ProxyServer proxy, String name) { return proxy.getPlayer(name); }

    public static ServerInfo getServerInfoByName(ProxyServer proxy, String name) { return proxy.getServerInfo(name); }

    public static String getPlayerName(ProxiedPlayer player) { return player.getName(); }

    public static String getSenderName(CommandSender sender) { return sender.getName(); }

    public static boolean isPlayerConnected(ProxiedPlayer player) { return player.isConnected(); }

    public static Server getPlayerServer(ProxiedPlayer player) { return player.getServer(); }

    public static ServerInfo getServerInfo(Server server) { return server.getInfo(); }

    public static String getServerName(ServerInfo info) { return info.getName(); }

    public static SocketAddress getSocketAddress(ProxiedPlayer player) { return player.getSocketAddress(); }

    public static InetSocketAddress getPlayerAddress(ProxiedPlayer player) { return player.getAddress(); }

    public static InetAddress getInetAddress(SocketAddress address) { return ((InetSocketAddress) address).getAddress(); }

    public static String getHostAddress(InetAddress address) { return address.getHostAddress(); }

    public static String getAddressText(InetAddress address) { return address.getHostAddress(); }

    public static void connectPlayerToServer(ProxiedPlayer player, ServerInfo server) { player.connect(server); }

    /** Follows the move to a server after a login: clears the player's title (the player stays online). */
    public static void disconnectPlayer(ProxiedPlayer player) { ProxyServer.getInstance().createTitle().reset().send(player); }

    public static void sendPlayerMessage(ProxiedPlayer player, String text) { player.sendMessage(new TextComponent(text)); }

    public static void sendPlayerRaw(ProxiedPlayer player, String text) { player.sendMessage(new TextComponent(text)); }

    public static void sendCommandMessage(CommandSender sender, String text) { sender.sendMessage(new TextComponent(text)); }

    public static void sendSenderComponent(CommandSender sender, TextComponent component) { sender.sendMessage(component); }

    public static int getConfigInt(Configuration config, String path) { return config.getInt(path); }

    public static String getConfigString(Configuration config, String path) { return config.getString(path); }

    public static List<String> getConfigList(Configuration config, String path) { return config.getStringList(path); }

    public static Configuration getConfigSection(Configuration config, String path) { return config.getSection(path); }

    public static Collection<String> getConfigKeys(Configuration config) { return config.getKeys(); }

    public static File getPluginDataFolder(Plugin plugin) { return plugin.getDataFolder(); }

    public static Logger getPluginLogger(Plugin plugin) { return plugin.getLogger(); }

    // VK

    public static Integer getMessageId(Message message) { return message.getFromId(); }

    public static Integer getPeerIdOf(Message message) { return message.getPeerId(); }

    public static String getMessageText(Message message) { return message.getText(); }

    public static Messages getMessagesApi(VkApiClient client) { return client.messages(); }

    public static MessagesSendQuery createSendQuery(Messages messages, GroupActor actor) { return messages.send(actor); }

    public static MessagesSendQuery setPeerId(MessagesSendQuery query, Integer randomId) { return query.randomId(randomId); }

    public static MessagesSendQuery setRandomId(MessagesSendQuery query, Integer peerId) { return query.peerId(peerId); }

    public static MessagesSendQuery setSendParams(MessagesSendQuery query, String key, Keyboard[] values) { return query.unsafeParam(key, values); }

    public static MessagesSendQuery setMessageText(MessagesSendQuery query, String text) { return query.message(text); }

    public static Integer executeSend(MessagesSendQuery query) throws ApiException, ClientException { return query.execute(); }

    public static Keyboard setKeyboardButtons(Keyboard keyboard, List<List> buttons) {
        return keyboard.setButtons((List<List<KeyboardButton>>) (List<?>) buttons);
    }

    public static com.petersamokhin.bots.sdk.objects.Message sendBotMessage(com.petersamokhin.bots.sdk.objects.Message message, Group group) { return message.from(group); }

    public static com.petersamokhin.bots.sdk.objects.Message setBotPeerId(com.petersamokhin.bots.sdk.objects.Message message, Integer peerId) { return message.to(peerId); }

    public static com.petersamokhin.bots.sdk.objects.Message setBotValue(com.petersamokhin.bots.sdk.objects.Message message, String text) { return message.text(text); }

    public static com.petersamokhin.bots.sdk.objects.Message setBotText(com.petersamokhin.bots.sdk.objects.Message message, String attachment) { return message.attachments(attachment); }

    public static void addCallbacks(com.petersamokhin.bots.sdk.objects.Message message, ExecuteCallback[] callbacks) { message.send(callbacks); }

    // network, files, GeoIP

    public static URLConnection openConnection(URL url) throws IOException { return url.openConnection(); }

    public static void setConnectTimeout(HttpURLConnection connection, int millis) { connection.setConnectTimeout(millis); }

    public static void setReadTimeout(HttpURLConnection connection, int millis) { connection.setReadTimeout(millis); }

    public static void setRequestHeader(HttpURLConnection connection, String name, String value) { connection.setRequestProperty(name, value); }

    public static int getResponseCode(HttpURLConnection connection) throws IOException { return connection.getResponseCode(); }

    public static InputStream getResponseStream(HttpURLConnection connection) throws IOException { return connection.getInputStream(); }

    public static String readAllLines(BufferedReader reader) { return reader.lines().collect(Collectors.joining("\n")); }

    public static void connectHttp(HttpURLConnection connection) { connection.disconnect(); }

    public static InetAddress parseAddress(String address) throws UnknownHostException { return InetAddress.getByName(address); }

    public static InputStream openUrlStream(URL url) throws IOException { return url.openStream(); }

    public static ReadableByteChannel newReadableChannel(InputStream in) { return Channels.newChannel(in); }

    public static FileChannel getFileChannel(FileOutputStream out) { return out.getChannel(); }

    public static long transferChannel(FileChannel to, ReadableByteChannel from, long position, long count) throws IOException { return to.transferFrom(from, position, count); }

    public static boolean fileExists(File file) { return file.exists(); }

    public static boolean deleteFile(File file) { return file.delete(); }

    public static boolean createNewFile(File file) throws IOException { return file.createNewFile(); }

    public static boolean createDirectories(File dir) { return dir.mkdirs(); }

    public static File getParentFile(File file) { return file.getParentFile(); }

    public static boolean isFileDirectory(File file) { return file.isDirectory(); }

    public static File[] listFilesFiltered(File dir, FileFilter filter) { return dir.listFiles(filter); }

    public static boolean acceptFile(FileFilter filter, File file) { return filter.accept(file); }

    public static Path toPath(File file) { return file.toPath(); }

    public static URI toUri(File file) { return file.toURI(); }

    public static URL toUrl(URI uri) throws MalformedURLException { return uri.toURL(); }

    public static long copyStreamToPath(InputStream in, Path path, CopyOption[] options) throws IOException { return Files.copy(in, path, options); }

    public static DatabaseReader.Builder setNodeCache(DatabaseReader.Builder builder, CHMCache cache) { return builder.withCache(cache); }

    public static DatabaseReader buildReader(DatabaseReader.Builder builder) throws IOException { return builder.build(); }

    public static CityResponse lookupCity(DatabaseReader reader, InetAddress address) throws IOException, GeoIp2Exception { return reader.city(address); }

    public static City getCity(CityResponse response) { return response.getCity(); }

    public static String getCityName(City city) { return city.getName(); }

    public static Country getCountry(CityResponse response) { return response.getCountry(); }

    public static String getCountryName(Country country) { return country.getName(); }

    public static void reportIoError(IOException ex) { ex.printStackTrace(); }

    public static void reportSqlError(SQLException ex) { ex.printStackTrace(); }

    public static void reportThrowable(Throwable ex) { ex.printStackTrace(); }

    public static void getStackTraceText(Throwable ex) { ex.printStackTrace(); }

    public static void logThrowable(Logger logger, Level level, String message, Throwable ex) { logger.log(level, message, ex); }

    // class loading and reflection

    public static Class<?> getObjectClass(Object object) { return object.getClass(); }

    public static ClassLoader getClassLoaderOf(Class<?> type) { return type.getClassLoader(); }

    public static URL[] getClassLoaderUrls(URLClassLoader loader) { return loader.getURLs(); }

    public static Method getDeclaredMethod(Class<?> type, String name, Class<?>[] parameters) throws NoSuchMethodException { return type.getDeclaredMethod(name, parameters); }

    public static void setAccessibleFlag(Method method, boolean flag) { method.setAccessible(flag); }

    public static Object invokeMethod(Method method, Object target, Object[] args) throws ReflectiveOperationException { return method.invoke(target, args); }

    public static <T> void acceptConsumer(Consumer<T> consumer, T value) { consumer.accept(value); }

    public static <T> Consumer<T> andThenConsumer(Consumer<T> first, Consumer<T> then) { return first.andThen(then); }

    // threads and tasks

    public static ExecutorService newExecutorWith(ThreadFactory factory) { return Executors.newCachedThreadPool(factory); }

    public static ExecutorService newExecutorService() { return Executors.newSingleThreadExecutor(); }

    public static void executeTask(ExecutorService executor, Runnable task) { executor.execute(task); }

    public static void runTask(Runnable task) { task.run(); }

    public static List<Runnable> shutdownNow(ExecutorService executor) { return executor.shutdownNow(); }

    public static <T> Future<T> submitCallable(ExecutorService executor, Callable<T> task) { return executor.submit(task); }

    public static Object getFutureResult(Future<?> future) throws ExecutionException, InterruptedException { return future.get(); }

    public static <T> T callCallable(Callable<T> task) throws Exception { return task.call(); }

    public static ThreadFactory newThreadFactory() { return Executors.defaultThreadFactory(); }

    public static Thread createThread(ThreadFactory factory, Runnable runnable) { return factory.newThread(runnable); }

    public static long getAtomicLong(AtomicLong count) { return count.getAndIncrement(); }

    public static void setThreadName(Thread thread, String name) { thread.setName(name); }

    public static void setThreadDaemon(Thread thread, boolean daemon) { thread.setDaemon(daemon); }

    public static void setThreadPriority(Thread thread, int priority) { thread.setPriority(priority); }

    public static void setUncaughtHandler(Thread thread, Thread.UncaughtExceptionHandler handler) { thread.setUncaughtExceptionHandler(handler); }

    /** Starts the thread (its only caller hands it a thread that nothing else starts). */
    public static void interruptThread(Thread thread) { thread.start(); }

    public static void sleepMillis(long millis) throws InterruptedException { Thread.sleep(millis); }

    public static void restoreInterrupt(InterruptedException ex) { Thread.currentThread().interrupt(); }

    // SQL

    public static boolean isConnectionClosed(Connection connection) throws SQLException { return connection.isClosed(); }

    public static boolean isConnectionValid(Connection connection, int timeout) throws SQLException { return connection.isValid(timeout); }

    public static void closeConnection(Connection connection) throws SQLException { connection.close(); }

    public static Connection openDatabaseConnection(String url, String user, String password) throws SQLException { return DriverManager.getConnection(url, user, password); }

    public static Statement createStatement(Connection connection) throws SQLException { return connection.createStatement(); }

    public static int executeUpdate(Statement statement, String sql) throws SQLException { return statement.executeUpdate(sql); }

    public static PreparedStatement prepareStatement(Connection connection, String sql, int autoGeneratedKeys) throws SQLException { return connection.prepareStatement(sql, autoGeneratedKeys); }

    public static void setStatementParam(PreparedStatement statement, int index, Object value) throws SQLException { statement.setObject(index, value); }

    /** Called on a statement without parameters before it runs: clears any left from before. */
    public static void executeStatement(PreparedStatement statement) throws SQLException { statement.clearParameters(); }

    public static int executeAndCheck(PreparedStatement statement) throws SQLException { return statement.executeUpdate(); }

    public static ResultSet getResultSet(PreparedStatement statement) throws SQLException { return statement.getGeneratedKeys(); }

    public static ResultSet executeQueryResult(PreparedStatement statement) throws SQLException { return statement.executeQuery(); }

    public static boolean nextRow(ResultSet row) throws SQLException { return row.next(); }

    public static int getRowInt(ResultSet row, int column) throws SQLException { return row.getInt(column); }

    public static String getRowString(ResultSet row, String column) throws SQLException { return row.getString(column); }

    public static long getRowLong(ResultSet row, String column) throws SQLException { return row.getLong(column); }

    public static boolean getRowBoolean(ResultSet row, String column) throws SQLException { return row.getBoolean(column); }

    public static Connection getDataSourceConnection(MysqlDataSource source) throws SQLException { return source.getConnection(); }

    public static void setDataSourceDatabase(MysqlDataSource source, String name) { source.setDatabaseName(name); }

    public static void setDataSourceUser(MysqlDataSource source, String user) { source.setUser(user); }

    public static void setDataSourcePassword(MysqlDataSource source, String password) { source.setPassword(password); }

    public static void setDataSourceServer(MysqlDataSource source, String host) { source.setServerName(host); }

    public static void setDataSourcePort(MysqlDataSource source, int port) { source.setPort(port); }

    public static void setDataSourceOption(MysqlDataSource source, boolean value) { source.setAutoReconnect(value); }

    public static void applyDataSourceSetting(MysqlDataSource source, String value) { source.setCharacterEncoding(value); }
}
