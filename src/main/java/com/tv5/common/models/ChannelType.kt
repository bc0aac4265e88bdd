/*
 * ChannelType passes its name to NamedValue and also keeps a slug string.
 */
package com.tv5.common.models

import naming.NamedValue

class ChannelType(name: String, val slug: String) : NamedValue(name)
