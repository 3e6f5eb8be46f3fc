# name|type|parent|left|top|width|height|text|text colour|colour (sizes in dips)
paneltopo|Panel||0|0|320|50|||#FF1E4D8C
lbeuvou|Label|paneltopo|5|5|224|40|Eventos|#FFFFFFFF|
listaeventos|ScrollView||0|50|320|300|||#FFFFFFFF
panelrodape|Panel||0|350|320|70|||#FF1E4D8C
btrefresh|Label|panelrodape|20|0|60|36|Recarregar|#FFFFFFFF|
lbrefresh|Label|panelrodape|20|36|60|20|Atualizar|#FFFFFFFF|
btlogout|Label|panelrodape|250|0|50|36|Sair|#FFFFFFFF|
lblogout|Label|panelrodape|250|36|50|20|Logout|#FFFFFFFF|
