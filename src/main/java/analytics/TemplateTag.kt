/*
 * Pairs a name with the template name that page tags send as template.
 */
package analytics

import naming.NamedValue

class TemplateTag(name: String, val templateName: String) : NamedValue(name)
