/*
 * Contract for creating an HTTP Endpoint on a Netty Channel, given a transformer from objects to
 * HttpResponse. It also has setters for a Receiver and a response Holder.
 */
package edu.weltedor.cap.common.http.endpoint;

import edu.weltedor.common.http.endpoint.Endpoint;
import edu.weltedor.common.lang.Holder;
import edu.weltedor.common.lang.Transformer;
import edu.weltedor.common.lang.transport.Receiver;

import org.jboss.netty.channel.Channel;
import org.jboss.netty.handler.codec.http.HttpResponse;

public interface EndpointFactory {
	Endpoint createEndpoint(Channel channel, Transformer<Object, HttpResponse> transformer);
	void setMessageClosure(Receiver receiver);
	void setResponseContext(Holder holder);
}
