/*
 * Turns each typed line into one request object with a fresh numeric identification and a bare
 * Netty POST request. It passes both, together with a ReplyEndpoint, to CommonModule.dispatch, and
 * replies come back through the endpoint to the caller's consumer, which main sets to System.out.
 * Lines that are not commands go straight to the telnet service. main keeps reading until bye or
 * end of input, prints any exception for that line and carries on, then flushes the module's
 * buffers.
 */
package edu.weltedor.cap.common.example;

import edu.weltedor.cap.common.maintain.bto.xip.GetLogLevelReq;
import edu.weltedor.cap.common.maintain.bto.xip.ModifyLogLevelReq;
import edu.weltedor.cap.common.xip.ExchangeAppTokenReq;
import edu.weltedor.cap.common.xip.GenerateNickNameReq;
import edu.weltedor.cap.common.xip.TerminalInfo;
import edu.weltedor.common.http.endpoint.Endpoint;
import edu.weltedor.common.lang.IpPortPair;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.util.function.Consumer;

import org.jboss.netty.handler.codec.http.DefaultHttpRequest;
import org.jboss.netty.handler.codec.http.HttpMethod;
import org.jboss.netty.handler.codec.http.HttpRequest;
import org.jboss.netty.handler.codec.http.HttpVersion;

/**
 * Plays the host from typed lines, one request a line, and prints each reply:
 * <pre>
 * login &lt;thirdUserId&gt; &lt;thirdSessionId&gt; &lt;loginSource&gt; &lt;appId&gt; [clientIp]
 * nick &lt;zoneId&gt; &lt;gender&gt;
 * loglevel &lt;loggerName&gt; [LEVEL]
 * </pre>
 * Any other line goes to the telnet cache console; bye ends.
 */
public class ExampleHost {
    private final CommonModule module;

    /**
     * Advances on every line, including bye and console lines, so the first line gets id "1" and
     * ids never repeat within one host.
     */
    private long identification;

    public ExampleHost(CommonModule module) {
        this.module = module;
    }

    /**
     * Handles one line, handing each reply to replyTo; false once the line is bye.
     */
    public boolean handle(String line, Consumer<Object> replyTo) throws ReflectiveOperationException {
        // split as the telnet console splits: two spaces give an empty field
        String[] args = line.split(" ");
        Endpoint sender = new ReplyEndpoint(replyTo);
        String id = String.valueOf(++identification);
        // Each line gets its own POST to "/", which carries at most the Client_IP header set
        // below.
        HttpRequest httpRequest = new DefaultHttpRequest(HttpVersion.HTTP_1_1, HttpMethod.POST, "/");
        if ("login".equals(args[0])) {
            ExchangeAppTokenReq req = new ExchangeAppTokenReq();
            req.setIdentification(id);
            req.setThirdUserId(args[1]);
            req.setThirdSessionId(args[2]);
            // parseInt throws on a value that is not a number, and a line that is too short throws
            // on the missing field; main reports both as not understood.
            req.setLoginSource(Integer.parseInt(args[3]));
            req.setTerminalInfo(new TerminalInfo());
            req.getTerminalInfo().setAppId(args[4]);
            if (args.length > 5) {
                httpRequest.headers().set("Client_IP", args[5]);
            }
            module.dispatch(req, sender, httpRequest);
        } else if ("nick".equals(args[0])) {
            GenerateNickNameReq req = new GenerateNickNameReq();
            req.setIdentification(id);
            req.setZoneId(Integer.parseInt(args[1]));
            req.setGender(Integer.parseInt(args[2]));
            module.dispatch(req, sender, httpRequest);
        } else if ("loglevel".equals(args[0]) && args.length > 2) {
            ModifyLogLevelReq req = new ModifyLogLevelReq();
            req.setIdentification(id);
            req.setLogName(args[1]);
            req.setLogLevel(args[2]);
            module.dispatch(req, sender, null);
        } else if ("loglevel".equals(args[0])) {
            GetLogLevelReq req = new GetLogLevelReq();
            req.setIdentification(id);
            req.setLogName(args[1]);
            module.dispatch(req, sender, null);
        } else if ("bye".equalsIgnoreCase(args[0])) {
            return false;
        } else {
            // The raw line, not the split fields, goes to the console, and its reply goes to
            // replyTo without passing through dispatch.
            replyTo.accept(module.telnetService.telnet(line));
        }
        return true;
    }

    /**
     * The sending side of the client's connection: hands each reply to its consumer.
     */
    public static class ReplyEndpoint implements Endpoint {
        private final Consumer<Object> replyTo;

        public ReplyEndpoint(Consumer<Object> replyTo) {
            this.replyTo = replyTo;
        }

        @Override
        public void send(Object msg) {
            replyTo.accept(msg);
        }

        @Override
        public IpPortPair getRemoteAddress() {
            // Replies never leave the process, so the reported peer is the loopback address with
            // port 0.
            return new IpPortPair(InetAddress.getLoopbackAddress().getHostAddress(), 0);
        }
    }

    public static void main(String[] args) throws Exception {
        CommonModule module = new CommonModule();
        ExampleHost host = new ExampleHost(module);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        String line;
        boolean more = true;
        // The loop stops on bye or at end of input, and an exception on one line does not end it.
        while (more && (line = in.readLine()) != null) {
            try {
                more = host.handle(line, System.out::println);
            } catch (Exception e) {
                System.out.println("not understood: " + line + " (" + e + ")");
            }
        }
        // Runs after either way out of the loop, so whatever the buffers still hold is written
        // before exit.
        module.flush();
    }
}
