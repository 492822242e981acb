/*
 * Builds the whole module in its constructor in a fixed order: the iBATIS SqlMapClient from
 * sql-map-config.xml, then schema.sql on one connection, then an Ehcache manager whose two caches
 * back the CachedHolders, then every DAO, buffer, service and course joined by setters. dispatch
 * routes one request object to the first @BizMethod, scanning the courses in list order, whose
 * first parameter type accepts it, and flush drains the two delay buffers. Every field is created
 * where it is declared, but the caches, DAOs and Redis templates only work once the constructor
 * has finished.
 */
package edu.weltedor.cap.common.example;

import edu.weltedor.cap.common.biz.ExchagneAppTokenCourse;
import edu.weltedor.cap.common.biz.GenerateNickNameCourse;
import edu.weltedor.cap.common.biz.LogLevelCourse;
import edu.weltedor.cap.common.cache.CachedHolder;
import edu.weltedor.cap.common.dal.dao.impl.TerminalInfoDAOImpl;
import edu.weltedor.cap.common.dal.dao.impl.TerminalRecordBackupListener;
import edu.weltedor.cap.common.dal.dao.impl.ThirdInfoDAOImpl;
import edu.weltedor.cap.common.dal.dao.impl.ZoneNickNameDAOImpl;
import edu.weltedor.cap.common.dal.domain.TerminalInfoRecord;
import edu.weltedor.cap.common.dal.domain.ThirdQuickLoginInfo;
import edu.weltedor.cap.common.dal.domain.UserToken;
import edu.weltedor.cap.common.dal.domain.ZoneNickName;
import edu.weltedor.cap.common.service.impl.AuthClientServiceImpl;
import edu.weltedor.cap.common.service.impl.TelnetServiceImpl;
import edu.weltedor.cap.common.service.impl.TerminalServiceImpl;
import edu.weltedor.cap.common.service.impl.ThirdLoginServiceImpl;
import edu.weltedor.cap.common.service.impl.ZoneNickNameServiceImpl;
import edu.weltedor.common.dispatcher.course.BizMethod;
import edu.weltedor.common.dispatcher.course.BusinessCourse;
import edu.weltedor.common.http.TransportUtil;
import edu.weltedor.common.lang.transport.Sender;
import edu.weltedor.common.queue.DelayExecuteBuffer;
import edu.weltedor.common.queue.FileWriteExecutor;

import com.ibatis.common.jdbc.ScriptRunner;
import com.ibatis.common.resources.Resources;
import com.ibatis.sqlmap.client.SqlMapClient;
import com.ibatis.sqlmap.client.SqlMapClientBuilder;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.List;

import net.sf.ehcache.CacheManager;
import net.sf.ehcache.config.CacheConfiguration;
import net.sf.ehcache.config.Configuration;

import org.jboss.netty.handler.codec.http.HttpRequest;
import org.springframework.data.redis.connection.RedisStandaloneConfiguration;
import org.springframework.data.redis.connection.jedis.JedisConnectionFactory;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.data.redis.serializer.RedisSerializer;

/**
 * The host's part: creates the module's classes and joins them, as the host's configuration
 * would, and hands received requests to the courses, as its dispatcher would. Settings (system
 * properties): redis.host, redis.port, jdbc.url, jdbc.username, jdbc.password, terminal.backup.
 */
public class CommonModule {
    /**
     * Assigned first in the constructor, because the schema run and all three DAOs need it.
     */
    public final SqlMapClient sqlMapClient;

    /**
     * Empty until the constructor gives each holder its Ehcache; the services and the telnet
     * console share these same two instances.
     */
    public final CachedHolder<String, TerminalInfoRecord> terminalCache = new CachedHolder<>();
    public final CachedHolder<String, ThirdQuickLoginInfo> thirdLoginCache = new CachedHolder<>();

    public final TerminalInfoDAOImpl terminalInfoDAO = new TerminalInfoDAOImpl();
    /**
     * The buffer gets terminalInfoDAO here, so it writes through the same DAO instance that the
     * constructor later gives the SqlMapClient.
     */
    public final DelayExecuteBuffer<TerminalInfoRecord> terminalRecordBuffer = new DelayExecuteBuffer<>(terminalInfoDAO);
    /**
     * Taken from terminal.backup; if that is unset, the file is terminal-record-backup.sql inside
     * java.io.tmpdir.
     */
    public final File terminalBackupFile = new File(System.getProperty("terminal.backup",
            new File(System.getProperty("java.io.tmpdir"), "terminal-record-backup.sql").getPath()));
    public final TerminalServiceImpl terminalService = new TerminalServiceImpl();

    public final ThirdInfoDAOImpl thirdInfoDAO = new ThirdInfoDAOImpl();
    public final ThirdLoginServiceImpl thirdLoginService = new ThirdLoginServiceImpl();

    /**
     * Integer.getInteger returns 6379 when redis.port is unset or not a number; afterPropertiesSet
     * in the constructor initializes the factory.
     */
    public final JedisConnectionFactory redisConnectionFactory = new JedisConnectionFactory(new RedisStandaloneConfiguration(
            System.getProperty("redis.host", "localhost"), Integer.getInteger("redis.port", 6379)));
    public final ZoneNickNameDAOImpl zoneNickNameDAO = new ZoneNickNameDAOImpl();
    public final DelayExecuteBuffer<ZoneNickName> zoneNickNameBuffer = new DelayExecuteBuffer<>(zoneNickNameDAO);
    public final ZoneNickNameServiceImpl zoneNickNameService = new ZoneNickNameServiceImpl();

    public final RedisTemplate<String, UserToken> tokenTemplate = new RedisTemplate<>();
    public final AuthClientServiceImpl authClientService = new AuthClientServiceImpl();

    public final TelnetServiceImpl telnetService = new TelnetServiceImpl();

    public final ExchagneAppTokenCourse exchangeAppTokenCourse = new ExchagneAppTokenCourse();
    public final GenerateNickNameCourse generateNickNameCourse = new GenerateNickNameCourse();
    public final LogLevelCourse logLevelCourse = new LogLevelCourse();
    /**
     * dispatch scans the courses in this order and stops at the first match, so a request type
     * that two courses accept goes to the earlier one.
     */
    private final List<BusinessCourse> courses = Arrays.asList(exchangeAppTokenCourse, generateNickNameCourse, logLevelCourse);

    public CommonModule() throws IOException, SQLException {
        // System.getProperties() is the property set that iBATIS substitutes into the config's
        // placeholders.
        sqlMapClient = SqlMapClientBuilder.buildSqlMapClient(Resources.getResourceAsReader("sql-map-config.xml"),
                System.getProperties());
        // try-with-resources closes the connection even if the script fails, and the tables exist
        // before any DAO runs.
        try (Connection connection = sqlMapClient.getDataSource().getConnection()) {
            runScript(connection, Resources.getResourceAsReader("schema.sql"));
        }
        // Each cache holds up to 10000 entries; getEhcache below looks them up by these exact
        // names.
        CacheManager cacheManager = CacheManager.create(new Configuration().name("cap-common")
                .cache(new CacheConfiguration("terminalCache", 10000))
                .cache(new CacheConfiguration("thirdLoginCache", 10000)));
        terminalCache.setCache(cacheManager.getEhcache("terminalCache"));
        thirdLoginCache.setCache(cacheManager.getEhcache("thirdLoginCache"));

        terminalInfoDAO.setSqlMapClient(sqlMapClient);
        TerminalRecordBackupListener backupListener = new TerminalRecordBackupListener();
        // Failures reported by the terminal buffer go to this listener, which writes to
        // terminalBackupFile through its FileWriteExecutor.
        backupListener.setFileWriteExecutor(new FileWriteExecutor(terminalBackupFile.getPath()));
        terminalRecordBuffer.setExceptionListener(backupListener);
        terminalService.setTerminalCache(terminalCache);
        terminalService.setTerminalInfoDAO(terminalInfoDAO);
        terminalService.setTerminalInfoRecordBuffer(terminalRecordBuffer);

        thirdInfoDAO.setSqlMapClient(sqlMapClient);
        thirdLoginService.setThirdInfoDAO(thirdInfoDAO);
        thirdLoginService.setThirdQuickLoginInfoCache(thirdLoginCache);

        // No Spring container calls afterPropertiesSet here, so it is called by hand before either
        // template uses the factory.
        redisConnectionFactory.afterPropertiesSet();
        zoneNickNameDAO.setSqlMapClient(sqlMapClient);
        zoneNickNameService.setRedisTemplate(new StringRedisTemplate(redisConnectionFactory));
        zoneNickNameService.setZoneNickNameDAO(zoneNickNameDAO);
        zoneNickNameService.setZoneNickNameBuffer(zoneNickNameBuffer);

        tokenTemplate.setConnectionFactory(redisConnectionFactory);
        // Only the keys become plain strings; values keep RedisTemplate's default JDK
        // serialization, which works because UserToken is Serializable. afterPropertiesSet must
        // come after the setters.
        tokenTemplate.setKeySerializer(RedisSerializer.string());
        tokenTemplate.afterPropertiesSet();
        authClientService.setRedisTemplate(tokenTemplate);

        // The console gets the same holders the services use, so any change it makes to a cache is
        // seen by the services.
        telnetService.setCacheHolderList(Arrays.<CachedHolder>asList(terminalCache, thirdLoginCache));

        exchangeAppTokenCourse.setThirdLoginService(thirdLoginService);
        exchangeAppTokenCourse.setAuthProxyRouter(new AuthProxyRouter());
        exchangeAppTokenCourse.setAuthClientService(authClientService);
        exchangeAppTokenCourse.setTerminalService(terminalService);
        generateNickNameCourse.setZoneNickNameService(zoneNickNameService);
    }

    /**
     * Runs the statements of a SQL file, such as the schema or a backup of terminal records.
     */
    public static void runScript(Connection connection, Reader script) throws IOException, SQLException {
        // The flags are autoCommit and stopOnError: each statement commits by itself, and the
        // first failing statement ends the run with an exception.
        ScriptRunner runner = new ScriptRunner(connection, true, true);
        // A null log writer stops ScriptRunner from echoing each statement.
        runner.setLogWriter(null);
        runner.runScript(script);
    }

    /**
     * As the host's fronts do, attaches to the request the Sender that answers it and, for one that
     * came over HTTP, its HttpRequest; then calls the course's @BizMethod for the request's type.
     */
    public void dispatch(Object req, Sender sender, HttpRequest httpRequest) throws ReflectiveOperationException {
        // Attached before the invoke, so the course already finds the Sender when it runs.
        TransportUtil.setSenderOf(req, sender);
        // ExampleHost passes null for log-level requests, so nothing is attached to them.
        if (httpRequest != null) {
            TransportUtil.setRequestOf(req, httpRequest);
        }
        for (BusinessCourse course : courses) {
            for (Method method : course.getClass().getMethods()) {
                // isInstance also matches subclass requests. getMethods lists only public methods
                // and in no fixed order, so each request type should match a single @BizMethod.
                if (method.isAnnotationPresent(BizMethod.class) && method.getParameterTypes()[0].isInstance(req)) {
                    // An exception thrown by the course arrives wrapped in
                    // InvocationTargetException, which is a ReflectiveOperationException.
                    method.invoke(course, req);
                    return;
                }
            }
        }
        // ExampleHost's main catches this and prints the line as not understood.
        throw new IllegalArgumentException("no course takes " + req.getClass().getSimpleName());
    }

    /**
     * Writes what the buffers still hold, as the host does before it stops.
     */
    public void flush() {
        terminalRecordBuffer.flush();
        zoneNickNameBuffer.flush();
    }
}
