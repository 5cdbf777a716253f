package com.cisco.ccbu.uccx.profile.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}self"/>
 *         &lt;element name="clusterProfile" type="{http://www.w3.org/2001/XMLSchema}anyURI"/>
 *         &lt;element name="port" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="Completed" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="latestUpdateTimeStamp" type="{http://www.w3.org/2001/XMLSchema}float"/>
 *         &lt;element name="ipAddress" type="{http://www.w3.org/2001/XMLSchema}anyURI"/>
 *         &lt;element name="ipv6Address" type="{http://www.w3.org/2001/XMLSchema}anyURI" minOccurs="0"/>
 *         &lt;element name="actualId" type="{http://www.w3.org/2001/XMLSchema}float"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder =
{ "self", "clusterProfile", "port", "completed", "latestUpdateTimeStamp", "ipAddress", "ipv6Address", "actualId" })
@XmlRootElement(name = "profile")
public class Profile
{
	// With no @XmlElement, this binds to an element named "self" and is not marked required. If it
	// is null, the element is omitted.
	protected AtomLink self;
	// JAXB does not enforce required=true on unmarshal unless a schema is set. A missing element
	// leaves the field null.
	@XmlElement(required = true)
	protected String clusterProfile;
	// Held as the raw lexical text, for example "8080". The schema's int type is never parsed.
	@XmlElement(required = true)
	protected String port;
	// The XML name is "Completed" but propOrder lists the field name "completed". Renaming the
	// field means updating propOrder too.
	@XmlElement(name = "Completed", required = true)
	protected String completed;
	// The schema's float value is kept as text, for example "1.5E9". Nothing converts it.
	@XmlElement(required = true)
	protected String latestUpdateTimeStamp;
	@XmlElement(required = true)
	protected String ipAddress;
	// Optional (minOccurs 0). It stays null when the document has no IPv6 address.
	protected String ipv6Address;
	// Also schema float kept as text. Callers must parse it themselves.
	@XmlElement(required = true)
	protected String actualId;

	/**
	 * Gets the value of the self property.
	 * 
	 * @return possible object is {@link AtomLink }
	 * 
	 */
	public AtomLink getSelf()
	{
		return self;
	}

	/**
	 * Sets the value of the self property.
	 * 
	 * @param value
	 *            allowed object is {@link AtomLink }
	 * 
	 */
	public void setSelf(AtomLink value)
	{
		this.self = value;
	}

	/**
	 * Gets the value of the clusterProfile property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getClusterProfile()
	{
		return clusterProfile;
	}

	/**
	 * Sets the value of the clusterProfile property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setClusterProfile(String value)
	{
		this.clusterProfile = value;
	}

	/**
	 * Gets the value of the port property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getPort()
	{
		return port;
	}

	/**
	 * Sets the value of the port property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setPort(String value)
	{
		this.port = value;
	}

	/**
	 * Gets the value of the completed property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCompleted()
	{
		return completed;
	}

	/**
	 * Sets the value of the completed property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCompleted(String value)
	{
		this.completed = value;
	}

	/**
	 * Gets the value of the latestUpdateTimeStamp property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getLatestUpdateTimeStamp()
	{
		return latestUpdateTimeStamp;
	}

	/**
	 * Sets the value of the latestUpdateTimeStamp property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setLatestUpdateTimeStamp(String value)
	{
		this.latestUpdateTimeStamp = value;
	}

	/**
	 * Gets the value of the ipAddress property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getIpAddress()
	{
		return ipAddress;
	}

	/**
	 * Sets the value of the ipAddress property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setIpAddress(String value)
	{
		this.ipAddress = value;
	}

	/**
	 * Gets the value of the ipv6Address property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getIpv6Address()
	{
		return ipv6Address;
	}

	/**
	 * Sets the value of the ipv6Address property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setIpv6Address(String value)
	{
		this.ipv6Address = value;
	}

	/**
	 * Gets the value of the actualId property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getActualId()
	{
		return actualId;
	}

	/**
	 * Sets the value of the actualId property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setActualId(String value)
	{
		this.actualId = value;
	}
}
