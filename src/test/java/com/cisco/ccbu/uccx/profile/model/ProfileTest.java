/*
 * Unmarshals a profile document and checks each field, including that an absent ipv6Address reads
 * as null. It then sets ipv6Address, marshals the profile and checks that the elements are written
 * in a fixed order.
 */
package com.cisco.ccbu.uccx.profile.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.StringReader;
import java.io.StringWriter;
import javax.xml.bind.JAXBContext;

import org.junit.Test;

public class ProfileTest {
	@Test
	public void readsAndWritesProfile() throws Exception {
		String document = "<profile><self href=\"https://node1/profile/1\" rel=\"self\" type=\"profile\"/>"
				+ "<clusterProfile>https://node1/cluster/1</clusterProfile><port>8443</port><Completed>true</Completed>"
				+ "<latestUpdateTimeStamp>1.5E9</latestUpdateTimeStamp><ipAddress>node1</ipAddress>"
				+ "<actualId>2.0</actualId></profile>";
		JAXBContext context = JAXBContext.newInstance(Profile.class);
		Profile profile = (Profile)context.createUnmarshaller().unmarshal(new StringReader(document));
		assertEquals("https://node1/profile/1", profile.getSelf().getHref());
		assertEquals("self", profile.getSelf().getRel());
		assertEquals("profile", profile.getSelf().getType());
		assertEquals("https://node1/cluster/1", profile.getClusterProfile());
		assertEquals("8443", profile.getPort());
		// The test expects these values as the document's own text, e.g. "1.5E9" rather than a
		// number.
		assertEquals("true", profile.getCompleted());
		assertEquals("1.5E9", profile.getLatestUpdateTimeStamp());
		assertEquals("node1", profile.getIpAddress());
		assertNull(profile.getIpv6Address());
		assertEquals("2.0", profile.getActualId());

		// With ipv6Address set, the output contains that element, so its place in the order can be
		// checked.
		profile.setIpv6Address("fd00::1");
		StringWriter written = new StringWriter();
		context.createMarshaller().marshal(profile, written);
		String xml = written.toString();
		String[] order = {"<self ", "<clusterProfile>", "<port>", "<Completed>", "<latestUpdateTimeStamp>",
				"<ipAddress>", "<ipv6Address>", "<actualId>"};
		// Each element must appear before the next one. For i = 1, "<self " must be found before
		// "<clusterProfile>". A missing later element gives indexOf -1, which fails the check.
		for (int i = 1; i < order.length; i++)
			assertTrue(order[i], xml.indexOf(order[i - 1]) >= 0 && xml.indexOf(order[i - 1]) < xml.indexOf(order[i]));
	}
}
