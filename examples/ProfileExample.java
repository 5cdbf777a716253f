/*
 * Reads the profile XML file named by the first argument through JAXB and prints each field. It
 * then sets the port to 9443 and marshals the changed profile to standard output, using one
 * context for both reading and writing.
 */
import com.cisco.ccbu.uccx.profile.model.Profile;

import java.io.File;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;

/**
 * Reads a cluster profile document, prints its fields, changes the port and
 * writes the profile back to standard output. Argument: the document's file.
 */
public class ProfileExample {
	public static void main(String[] args) throws Exception {
		JAXBContext context = JAXBContext.newInstance(Profile.class);
		// With no argument this throws ArrayIndexOutOfBoundsException before anything is printed.
		Profile profile = (Profile)context.createUnmarshaller().unmarshal(new File(args[0]));
		System.out.println("self: href=" + profile.getSelf().getHref() + " rel=" + profile.getSelf().getRel()
				+ " type=" + profile.getSelf().getType());
		System.out.println("clusterProfile: " + profile.getClusterProfile());
		System.out.println("port: " + profile.getPort());
		System.out.println("Completed: " + profile.getCompleted());
		System.out.println("latestUpdateTimeStamp: " + profile.getLatestUpdateTimeStamp());
		System.out.println("ipAddress: " + profile.getIpAddress());
		System.out.println("ipv6Address: " + profile.getIpv6Address());
		System.out.println("actualId: " + profile.getActualId());

		profile.setPort("9443");
		Marshaller marshaller = context.createMarshaller();
		// Without this property the marshaller writes the whole document on one line.
		marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
		marshaller.marshal(profile, System.out);
	}
}
