/*
 * Builds the placeholder properties by overlaying ZooKeeper node values on the locally merged
 * ones, remembering which group supplied each node and keeping a copy of the final set for later
 * lookups. The Curator client opened during that merge stays in a field: the refresh event hands
 * it to listener beans and the close event closes it, so both events rely on the merge having run
 * first.
 */
package com.evlera.common.configuration;

import com.evlera.common.configuration.listener.IZKListener;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.apache.curator.framework.CuratorFramework;
import org.apache.curator.framework.CuratorFrameworkFactory;
import org.apache.curator.retry.ExponentialBackoffRetry;
import org.apache.curator.utils.ZKPaths;
import org.springframework.context.ApplicationListener;
import org.springframework.context.event.ApplicationContextEvent;
import org.springframework.context.event.ContextClosedEvent;
import org.springframework.context.event.ContextRefreshedEvent;
import org.springframework.context.support.PropertySourcesPlaceholderConfigurer;

/**
 * Resolves placeholders from its own properties and from the nodes under
 * zk.rootNode/zk.version/group for each of zk.groups (node name = key, data = value; the first
 * group listed wins). Hands its Curator client to every IZKListener bean once the context is
 * refreshed, and closes it with the context.
 */
public class ZookeeperSourcesPlaceholderConfigurer extends PropertySourcesPlaceholderConfigurer
		implements ApplicationListener<ApplicationContextEvent> {

	private final Properties contextProperties = new Properties();

	private final Map<String, String> groupNames = new HashMap<String, String>();

	private CuratorFramework client;

	@Override
	protected Properties mergeProperties() throws IOException {
		Properties properties = super.mergeProperties();
		// With zk.rootNode /cfg and no zk.version this is /cfg/default.
		String versionPath = ZKPaths.makePath(properties.getProperty("zk.rootNode"), properties.getProperty("zk.version", "default"));
		client = CuratorFrameworkFactory.newClient(properties.getProperty("zk.connectString"), new ExponentialBackoffRetry(1000, 3));
		client.start();
		try {
			// Groups are read in the listed order, so with zk.groups web,db the web nodes are
			// taken first.
			for (String group : properties.getProperty("zk.groups", "").split(",")) {
				String groupPath = ZKPaths.makePath(versionPath, group);
				for (String node : client.getChildren().forPath(groupPath)) {
					// A node already taken from an earlier group is skipped, so greeting under
					// both web and db keeps the web value.
					if (!groupNames.containsKey(node)) {
						groupNames.put(node, group);
						byte[] data = client.getData().forPath(ZKPaths.makePath(groupPath, node));
						// A ZooKeeper value overwrites a local property of the same key; a node
						// without data becomes an empty string.
						properties.setProperty(node, data == null ? "" : new String(data, StandardCharsets.UTF_8));
					}
				}
			}
		} catch (Exception e) {
			// Any failure is rethrown as the IOException this override may declare, naming the
			// version path.
			throw new IOException("Reading ZooKeeper nodes under " + versionPath, e);
		}
		contextProperties.putAll(properties);
		return properties;
	}

	public String getContextProperty(String key) {
		return contextProperties.getProperty(key);
	}

	public String getGroupName(String zkNodeName) {
		return groupNames.get(zkNodeName);
	}

	@Override
	public void onApplicationEvent(ApplicationContextEvent event) {
		if (event instanceof ContextRefreshedEvent) {
			for (IZKListener listener : event.getApplicationContext().getBeansOfType(IZKListener.class).values()) {
				listener.executor(client);
			}
		} else if (event instanceof ContextClosedEvent) {
			client.close();
		}
	}

}
