package app.download

import Ca.p_2
import Da.m_2
import Da.n_2
import org.dalririx.courses_core.domain.entities.ResourceFile
import ra.o_2

/**
 * getResourceFile takes an Int id, while the stream and delete methods take a Long resource file
 * id.
 */
interface ResourceDataSource {
    fun getResourceFile(id: Int): o_2<ResourceFile>
    fun getResourceStream(resourceFileId: Long): n_2
    fun getResourceSource(): p_2

    fun getResourceRequest(key: String, baseUrl: String): m_2

    fun deleteResource(resourceFileId: Long)

    fun getResourceSize(fileId: String, part: String): o_2<Long>

}
